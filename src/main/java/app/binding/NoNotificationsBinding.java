/*
 * Concrete binding for an empty-notifications layout with a title, a separator line and a
 * description. No variables are bound, so executeBindings only clears the dirty flag set by
 * invalidateAll.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class NoNotificationsBinding extends EmptyStateBindingBase {

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(R.id.no_notifications_title_view, 1);
    viewIdIndex.put(R.id.liner_v, 2);
    viewIdIndex.put(R.id.no_notifications_desc_view, 3);
  }

  public NoNotificationsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
  }

  private NoNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order of line, description and title, which come
    // from slots 2, 3 and 1.
    super(bindingComponent, root, 0, (View) bindings[2], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Registering on the root lets data-binding lookups on that view find this instance.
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
   * Sets the single flag and schedules a rebind; because the constructor calls it,
   * hasPendingBindings returns true until the first pass.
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
