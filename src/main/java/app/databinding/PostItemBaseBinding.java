/*
 * Base type for a post item binding: it keeps twelve views already located by a concrete binding,
 * one of them a nested PostFooterLayoutBinding, plus a title value. Subclasses must implement
 * setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PostItemBaseBinding extends ViewDataBinding {

  public final MaterialCardView card;
  public final FlexboxLayout tagsLayout;
  /**
   * A nested binding object rather than a view, so its own views are reached through this field.
   */
  public final PostFooterLayoutBinding headerBinding;
  public final ShapeableImageView avatarImage;
  public final MaterialTextView authorName;
  public final ShapeableImageView menuImage;
  public final AppCompatImageView likeIcon;
  public final ConstraintLayout contentLayout;
  public final ShapeableImageView imageView;
  public final MaterialTextView commentCount;
  public final MaterialTextView likeCount;
  public final MaterialTextView timeText;
  /**
   * Declared here for subclasses; setTitle is abstract, so each concrete binding decides how a new
   * title is stored and applied.
   */
  public String title;

  public PostItemBaseBinding(Object bindingComponent, View root, int localFieldCount, Barrier bottomBarrier, MaterialCardView card, FlexboxLayout tagsLayout, PostFooterLayoutBinding headerBinding, ShapeableImageView adImage, ShapeableImageView avatarImage, MaterialTextView authorName, ShapeableImageView menuImage, AppCompatImageView likeIcon, ConstraintLayout contentLayout, ShapeableImageView imageView, MaterialTextView commentCount, MaterialTextView likeCount, MaterialTextView timeText) {
    super(bindingComponent, root, localFieldCount);
    // Each kept view is assigned once here, and the final fields cannot be replaced later.
    this.card = card;
    this.tagsLayout = tagsLayout;
    this.headerBinding = headerBinding;
    this.avatarImage = avatarImage;
    this.authorName = authorName;
    this.menuImage = menuImage;
    this.likeIcon = likeIcon;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.commentCount = commentCount;
    this.likeCount = likeCount;
    this.timeText = timeText;
}

  public abstract void setTitle(String title);
}
