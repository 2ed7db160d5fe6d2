/*
 * Holds the five views of a comment item, located by the subclass and kept in final fields. It
 * declares no bindable variables, so no binding expression writes into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CommentItemBaseBinding extends ViewDataBinding {

  public final ShapeableImageView avatarImage;
  public final ShapeableImageView menuImage;
  public final TextView commentText;
  public final TextView timeText;
  public final TextView usernameText;

  /**
   * The parameter order differs from the slot order: the subclass passes slots 1, 4, 5, 3 and 2.
   */
  public CommentItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarImage, ShapeableImageView menuImage, TextView commentText, TextView timeText, TextView usernameText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.menuImage = menuImage;
    this.commentText = commentText;
    this.timeText = timeText;
    this.usernameText = usernameText;
}
}
