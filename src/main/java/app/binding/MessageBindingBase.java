/*
 * Abstract data-binding base for a message layout with a title, a message text and a banner image;
 * of the three views passed to the constructor, only messageText is kept as a field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBindingBase extends ViewDataBinding {

  public final AppCompatTextView messageText;

  public MessageBindingBase(Object bindingComponent, View root,
    int localFieldCount, AppCompatTextView titleText,
    AppCompatTextView messageText, AppCompatImageView bannerImage) {
    super(bindingComponent, root, localFieldCount);
    this.messageText = messageText;
  }
}
