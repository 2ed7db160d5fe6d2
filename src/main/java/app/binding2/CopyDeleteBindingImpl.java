/*
 * Implements the copy/delete row binding with a single variable. setContent stores the string and
 * sets bit 1, invalidateAll sets bit 2, and executeBindings writes the content to the text view
 * when either bit is set.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class CopyDeleteBindingImpl extends CopyDeleteBinding {
  /**
   * iv_copy and iv_delete have ids but no expression, so they are placed by id at slots 2 and 3;
   * slots 0 and 1 are the root container and the text view.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.iv_copy, 2);
    VIEW_IDS.put(R.id.iv_delete, 3);
  }

  public long mDirtyFlags = -1L;

  public CopyDeleteBindingImpl(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
  }

  private CopyDeleteBindingImpl(
      final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    super(
        bindingComponent,
        view,
        0,
        (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[3],
        (LinearLayoutCompat) bindings[0],
        (TextView) bindings[1]);
    this.container.setTag(null);
    this.text.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask under the lock, so a concurrent setContent re-marks bit 1 for the
    // next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final String content = this.content;
    // Mask 3 covers bit 1 (content) and bit 2 (full rebind). After the constructor the mask is 2,
    // so the text is set even while content is still null.
    if ((dirtyFlags & 3) != 0) {
      adapters.TextBindingAdapters.setText(this.text, content);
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
      // Bit 2 alone is enough, because the only update tests mask 3.
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setContent(final String value) {
    this.content = value;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(187);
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
