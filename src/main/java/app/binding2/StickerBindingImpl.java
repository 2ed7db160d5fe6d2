/*
 * Implements the sticker binding, which has no variables. The constructor takes the root and the
 * image from a two-slot array, and executeBindings only clears the dirty mask because there is
 * nothing to apply.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class StickerBindingImpl extends StickerBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // The sticker image is found by id at slot 1, and slot 0 is the root.
    VIEW_IDS.put(R.id.sticker_iv, 1);
  }

  public long mDirtyFlags = -1L;

  public StickerBindingImpl(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
  }

  private StickerBindingImpl(
      final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    super(
        bindingComponent,
        view,
        0,
        (LinearLayoutCompat) bindings[0],
        (AppCompatImageView) bindings[1]);
    this.root.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no bound views, clearing the mask is the whole pass; hasPendingBindings then returns
      // false until invalidateAll sets bit 1 again.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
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
