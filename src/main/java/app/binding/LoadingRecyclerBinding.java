/*
 * Concrete binding for a layout that combines a progress bar, a recycler view and a modal overlay
 * view. With no variables, its binding pass only clears the dirty flag; the located views go to
 * the superclass constructor.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvavo.R;

public class LoadingRecyclerBinding extends ItemBindingBase {

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(R.id.loader, 1);
    viewIdIndex.put(R.id.recycler_view, 2);
    viewIdIndex.put(R.id.modal, 3);
  }

  public LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
  }

  private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of order: the loader from slot 1, the modal from slot 3 and the
    // recycler view from slot 2, and the modal is typed as a plain View.
    super(bindingComponent, root, 0, (ProgressBar) bindings[1], (View) bindings[3], (RecyclerView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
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

  /**
   * Sets the flag to 1 and schedules a rebind; the constructor calls it, so the first frame runs
   * one trivial binding pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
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
