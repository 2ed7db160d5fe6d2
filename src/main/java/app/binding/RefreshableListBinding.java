/*
 * Binds a swipe-to-refresh list that includes the view_progress_loader layout as a nested binding.
 * The outer binding owns a recycler view and a SwipeRefreshLayout. It forwards lifecycle,
 * invalidation, pending checks and execution to the included progressLoader, so both rebind
 * together. Dirty bit 0x04 comes from invalidateAll; executeBindings then sets the loader root's
 * visibility and runs the loader's own bindings.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvavo.R;

import app.databinding3.LoaderLayoutBinding;
import app.view.util.ViewUtils;

public class RefreshableListBinding extends RefreshableListBindingBase {

  /**
   * Four slots in all; entry 1 (the inner ConstraintLayout) includes view_progress_loader, whose
   * binding goes into slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts LOADER_INCLUDES = new ViewDataBinding.IncludedLayouts(4);

  static {
    LOADER_INCLUDES.setIncludes(
        1, new String[] {"view_progress_loader"}, new int[] {2}, new int[] {R.layout.view_progress_loader});
  }

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // The recycler view is found by id into slot 3; slot 0 is the SwipeRefreshLayout root.
    VIEW_ID_MAP.put(R.id.recycler_view, 3);
  }

  public long dirtyFlags = -1;

  /** Initializes a new instance of the `RefreshableListBinding` class. */
  public RefreshableListBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, LOADER_INCLUDES, VIEW_ID_MAP));
  }

  private RefreshableListBinding(DataBindingComponent component, View root, Object[] objects) {
    // The third argument is 1 here: the count of observed local fields handed to ViewDataBinding.
    super(
        component,
        root,
        1,
        (LoaderLayoutBinding) objects[2],
        (RecyclerView) objects[3],
        (SwipeRefreshLayout) objects[0]);
    // Link the included loader layout back to this binding.
    ViewDataBinding included = this.progressLoader;
    if (included != null) {
      // Registers the loader as a child binding of this one.
      setContainedBinding(included);
    }
    ((ConstraintLayout) objects[1]).setTag(null);
    this.swipeRefresh.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /** Checks if there are any pending bindings. */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending changes in the included loader also count as pending here.
    if (progressLoader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /** Executes the bindings. */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean visibleSwipeRefreshRefresh = false;
    // 0x06 covers bit 0x04 from invalidateAll. safeUnbox turns the null Boolean into false, so
    // false is what setVisible receives.
    long vc = dirtyFlags & 0x06L;
    if (vc != 0) {
      visibleSwipeRefreshRefresh = ViewDataBinding.safeUnbox((Boolean) null);
    }
    if (vc != 0) {
      ViewUtils.setVisible(this.progressLoader.getRoot(), visibleSwipeRefreshRefresh);
    }
    // Runs the included binding's pending work after this binding's own updates.
    executeBindingsOn(progressLoader);
  }

  /** Invalidates all data. */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x04L;
    }
    // Invalidates the loader too, so a full refresh reaches both bindings.
    progressLoader.invalidateAll();
    requestRebind();
  }

  /** Sets the lifecycle owner for the view. */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    progressLoader.setLifecycleOwner(lifecycleOwner);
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
