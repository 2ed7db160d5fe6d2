/*
 * Binds a layout whose root is itself the RecyclerView, so mapBindings fills a one-slot array with
 * slot 0 as the root. With no variables, executeBindings only clears the dirty flags and
 * setVariable rejects every id.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvavo.R;

public class RecyclerViewBinding extends RecyclerViewBaseBinding {

  public long mDirtyFlags = -1;

  public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 of the mapped array is the root view, so recyclerView and root are the same view.
    super(bindingComponent, root, 0, ((RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]));
    this.recyclerView.setTag(null);
    // This uses the keyed tag under dataBinding, which is stored apart from the plain tag cleared
    // just above.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
}

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    super.requestRebind();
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
