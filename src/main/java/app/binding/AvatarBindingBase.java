/*
 * Holds the two views of the avatar layout as public final fields, the root container and the
 * shaped image, so subclasses and callers reach them without lookups; the constructor only stores
 * them after the super call.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBindingBase extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView avatar;

  public AvatarBindingBase(Object bindingComponent, View view, int localFieldCount,
      ConstraintLayout container, ShapeableImageView avatar) {
    super(bindingComponent, view, localFieldCount);
    this.container = container;
    this.avatar = avatar;
  }
}
