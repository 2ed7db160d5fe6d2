/*
 * Holds the four views of the chat request layout as public final fields, set once from the
 * subclass constructor after ViewDataBinding is initialised.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ChatRequestBindingBase extends ViewDataBinding {

  public ChatRequestBindingBase(
       Object component,
       View parent,
      int visibility,
       AppCompatImageView avatarImage,
       ShapeableImageView cardImage,
       ConstraintLayout container,
       TextView titleText) {
    // ViewDataBinding takes the third argument as its count of observed local fields; the subclass
    // passes 0.
    super(component, parent, visibility);
    this.avatarImage = avatarImage;
    this.cardImage = cardImage;
    this.container = container;
    this.titleText = titleText;
  }

  public final AppCompatImageView avatarImage;
  public final ShapeableImageView cardImage;
  public final ConstraintLayout container;
  public final TextView titleText;
}
