/*
 * Binds one string to the loader layout's text view. setText stores it and sets bit 1, and
 * invalidateAll sets bit 2. When either bit is set, executeBindings passes the text to
 * TextBindingAdapters.setText and the result of its non-null test to ViewUtils.setVisible.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class LoaderTextBindingImpl extends LoaderTextBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Only the progress bar needs an id mapping, at slot 2; the root and the text view fill slots
    // 0 and 1.
    VIEW_IDS.put(R.id.loader, 2);
  }

  public long mDirtyFlags = -1L;

  public LoaderTextBindingImpl(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
  }

  private LoaderTextBindingImpl(
      final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    super(
        bindingComponent,
        view,
        0,
        (ProgressBar) bindings[2],
        (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask under the lock, so a setText that races this pass re-marks bit 1
    // and triggers another pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final String text = this.text;
    boolean isNotNull = false;
    // text != null
    if ((dirtyFlags & 3) != 0) {
      isNotNull = text != null;
    }
    if ((dirtyFlags & 3) != 0) {
      {
        // For example, setText(null) marks bit 1, so isNotNull is false and setVisible receives
        // false; setText("Loading") gives true instead.
        app.view.util.ViewUtils.setVisible(this.textView, isNotNull);
      }
      adapters.TextBindingAdapters.setText(this.textView, text);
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
      // Bit 2 is enough, because both updates test mask 3.
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setText(final String value) {
    this.text = value;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(110);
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
