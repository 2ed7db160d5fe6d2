/*
 * Abstract data-binding base that holds four views of an avatar-and-title layout and the two
 * strings bound into them. Subclasses locate the views, pass them to this constructor, and
 * implement the two setters that store a string and refresh the matching view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AvatarTitleBindingBase extends ViewDataBinding {

  public final ShapeableImageView avatarView;

  public final MaterialTextView reconnectButton;

  public final MaterialTextView subtitleView;

  public final MaterialTextView titleView;

  /**
   * Holds the last value given to setTitleText; reading it does not touch the view.
   */
  public String titleText;

  public String subtitleText;

  public AvatarTitleBindingBase(Object bindingComponent, View root,
      int localFieldCount, ShapeableImageView avatarView,
      MaterialTextView reconnectButton, MaterialTextView subtitleView,
      MaterialTextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.avatarView = avatarView;
    this.reconnectButton = reconnectButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setTitleText(String titleText);

  public abstract void setSubtitleText(String subtitleText);
}
