/*
 * Base type for the comments screen binding: a plain comment box binding, two included data
 * bindings for an expanded image and a loader, two images and the comment list. Its one bindable
 * value, mPostEnabled, is set through setPostEnabled and drives the expanded image's visibility in
 * the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding3.LoaderLayoutBinding;

public abstract class CommentsBaseBinding extends ViewDataBinding {

  /**
   * The subclass reads this with safeUnbox, so null counts as false.
   */
  public Boolean mPostEnabled;

  /**
   * A plain view binding, so the subclass builds it by id lookups instead of through mapBindings.
   */
  public final PostInputBinding commentBox;
  public final ExpandedImageBinding imageExpanded;
  public final ShapeableImageView avatarImage;
  public final ShapeableImageView sendIcon;
  public final LoaderLayoutBinding progressLoader;
  public final RecyclerView commentList;

  public CommentsBaseBinding(Object bindingComponent, View root, int localFieldCount, PostInputBinding commentBox, ExpandedImageBinding imageExpanded, ShapeableImageView avatarImage, ShapeableImageView sendIcon, LoaderLayoutBinding progressLoader, RecyclerView commentList, ConstraintLayout toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.commentBox = commentBox;
    this.imageExpanded = imageExpanded;
    this.avatarImage = avatarImage;
    this.sendIcon = sendIcon;
    this.progressLoader = progressLoader;
    this.commentList = commentList;
}

  public abstract void setPostEnabled(Boolean mPostEnabled);
}
