/*
 * Abstract binding for the item_post_footer layout that the post rows include. It only holds
 * references to the layout's five containers, four image views and two text views, and declares no
 * variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PostFooterLayoutBinding extends ViewDataBinding {

  public final ShapeableImageView fourthImageView;
  public final TextView subtitleView;
  public final ConstraintLayout menuLayout;
  public final TextView titleView;
  public final ShapeableImageView thirdImageView;
  public final ConstraintLayout bodyLayout;
  public final ConstraintLayout footerLayout;
  public final ShapeableImageView firstImageView;
  public final ShapeableImageView secondImageView;
  public final ConstraintLayout cardLayout;
  public final ConstraintLayout headerLayout;
  /**
   * Arguments are stored by position, not by name. menuLayout takes stepLayout, titleView takes
   * note, subtitleView takes share, and firstImageView to fourthImageView take file1 to file4 in
   * order.
   */
  public PostFooterLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bodyLayoutObSurfaceColor,
                          ConstraintLayout cardLayout,
                          ConstraintLayout bodyLayout,
                          ConstraintLayout footerLayout,
                          ConstraintLayout headerLayout,

                          View dateView, ShapeableImageView avatarView, ShapeableImageView typeIconView,
                          ShapeableImageView file1, ShapeableImageView file2, ShapeableImageView file3,
                          ShapeableImageView file4, ShapeableImageView file5, ConstraintLayout stepLayout,
                          TextView note, TextView share) {
    super(bindingComponent, root, localFieldCount);

    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.cardLayout = cardLayout;
    this.bodyLayout = bodyLayout;
    this.firstImageView = file1;
    this.secondImageView = file2;
    this.thirdImageView = file3;
    this.fourthImageView = file4;
    this.menuLayout = stepLayout;
    this.titleView = note;
    this.subtitleView = share;
  }
}
