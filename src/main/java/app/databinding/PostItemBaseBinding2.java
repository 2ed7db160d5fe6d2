/*
 * Abstract base for the post header row binding. It exposes the flexbox row, the included footer
 * binding, two image views and three text views. It also holds the enabled and caption values that
 * the subclass setters write and the subclass's executeBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PostItemBaseBinding2 extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;
  public final PostFooterLayoutBinding footerBinding;
  public final ShapeableImageView avatarView;
  public final ShapeableImageView pinView;
  public final FlexboxLayout flexboxLayout;
  public final MaterialTextView usernameView;
  public final MaterialTextView contentView;
  public final MaterialTextView actionView;
  /**
   * Writing these fields directly skips the dirty bit and the rebind request that the setters add,
   * so the views would not update.
   */
  public Boolean mEnabled;
  public String mCaption;

  public PostItemBaseBinding2(Object bindingComponent,  View root,
                       int localFieldCount, Barrier barrier, FlexboxLayout flexboxLayout,
                       PostFooterLayoutBinding footerBinding, ShapeableImageView avatarView,
                       ShapeableImageView postImage , ShapeableImageView pinView,
                       MaterialTextView usernameView, MaterialTextView contentView,
                       MaterialTextView actionView) {
    super(bindingComponent, root, localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.footerBinding = footerBinding;
    this.avatarView = avatarView;
    this.pinView = pinView;
    this.usernameView = usernameView;
    this.contentView = contentView;
    this.actionView = actionView;
  }
  public abstract void setEnabled(Boolean enabled);
  public abstract void setCaption(String caption);


}
