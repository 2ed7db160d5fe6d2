/*
 * Holds the dashboard header views as public final fields that callers reach after binding. The
 * constructor takes eleven views but keeps eight: appBarLayout, coordinatorLayout and quoteImage
 * are accepted but not stored in any field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DashboardHeaderBindingBase extends ViewDataBinding {

  public final AppCompatImageView themeImage;
  public final MotionLayout motionLayout;
  public final ShapeableImageView notificationsButton;
  public final RecyclerView recyclerView;
  /**
   * This is the ConstraintLayout from slot 3 of the subclass's mapping, not the binding's root,
   * which is motionLayout from slot 0.
   */
  public final ConstraintLayout rootLayout;
  public final TextView greetingText;
  public final TextView mantraText;
  public final TextView usernameText;

  public DashboardHeaderBindingBase(
      Object component,
      View parent,
      int visibility,
      AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout,
      AppCompatImageView quoteImage,
      AppCompatImageView themeImage,
      MotionLayout motionLayout,
      ShapeableImageView notificationsButton,
      RecyclerView recyclerView,
      ConstraintLayout rootLayout,
      TextView greetingText,
      TextView mantraText,
      TextView usernameText) {

    // The third argument reaches ViewDataBinding as its count of observed local fields; the
    // subclass passes 0.
    super(component, parent, visibility);
    this.themeImage = themeImage;
    this.motionLayout = motionLayout;
    this.notificationsButton = notificationsButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.greetingText = greetingText;
    this.mantraText = mantraText;
    this.usernameText = usernameText;
  }
}
