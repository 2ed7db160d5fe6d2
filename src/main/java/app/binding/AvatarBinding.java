/*
 * Binds a layout whose root is a ConstraintLayout holding one shaped image view, and it has no
 * bindable variables: setVariable rejects every id and executeBindings only clears the dirty mask.
 * The public constructor maps the view tree into a two-slot array, with slot 0 the root and slot 1
 * the view registered in viewIds. The private constructor hands both slots to the base and then
 * schedules a first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class AvatarBinding extends AvatarBindingBase {

  /**
   * Maps the avatar image id to slot 1 of the bindings array, and is passed to mapBindings by the
   * public constructor.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.user_avatar_current_img, 1);
  }

  /**
   * Starts with every bit set, so the binding counts as pending before any pass; invalidateAll
   * narrows it to 0x2.
   */
  public long dirtyFlags = -1;

  public AvatarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
        null, viewIds));
  }

  private AvatarBinding(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0,
        (ConstraintLayout) bindings[0],
        (ShapeableImageView) bindings[1]);
    this.container.setTag(null);

    // Tagging the root with this binding lets the data binding library find the binding again from
    // the view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
