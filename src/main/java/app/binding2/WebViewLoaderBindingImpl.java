/*
 * Implements the web view sheet binding, which has no variables. It finds the loader, web view and
 * close button by id and passes them to the parent class, and its binding pass only clears the
 * dirty mask.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvavo.R;

public class WebViewLoaderBindingImpl extends WebViewLoaderBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // The three ids map to slots 1 to 3, and the constructor reorders them: slot 3 (close) becomes
    // fab, slot 1 the progress bar and slot 2 the web view, while slot 0 is the root layout.
    VIEW_IDS.put(R.id.loader, 1);
    VIEW_IDS.put(R.id.webview, 2);
    VIEW_IDS.put(R.id.close, 3);
  }

  public long mDirtyFlags = -1L;

  public WebViewLoaderBindingImpl(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
  }

  private WebViewLoaderBindingImpl(
      final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    super(
        bindingComponent,
        view,
        0,
        (FloatingActionButton) bindings[3],
        (ProgressBar) bindings[1],
        (WebView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the mask is the whole pass, after which hasPendingBindings
      // reports false.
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
      // Setting bit 1 keeps hasPendingBindings true until the next pass.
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
