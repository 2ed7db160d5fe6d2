/*
 * Bottom-sheet binding with no bindable variables: its only bound work is hiding the included
 * loader and forwarding rebinds to it. The constructor maps seven slots, links the loader as a
 * contained binding and triggers a full rebind. executeBindings then hides the loader root and
 * runs the loader's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;
import com.nex3z.flowlayout.FlowLayout;

import app.databinding3.LoaderBinding3;

public class SheetContentBindingImpl extends SheetContentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the FrameLayout root, 1 the loader include, and 2 to 6 the views found by
    // id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_loader"},
        new int[] {1},
        new int[] {R.layout.layout_loader});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_sheet_container, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.issues_container, 5);
    sViewsWithIds.put(R.id.closeBtn, 6);
  }

  // 0x4: full rebind
  public long mDirtyFlags = -1L;

  public SheetContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SheetContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (ConstraintLayout) bindings[2], (MaterialButton) bindings[6], (FlowLayout) bindings[5],
        (AppCompatImageView) bindings[4], (LoaderBinding3) bindings[1], (AppCompatTextView) bindings[3]);
    // Registering the loader as contained lets its rebinds run through this parent.
    if (this.loader != null) {
      setContainedBinding(this.loader);
    }
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is the only bit this class sets.
        mDirtyFlags = 4L;
    }
    // The loader is invalidated too, so a full rebind refreshes both layouts.
    loader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the loader is reported as pending here.
    if (loader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x6 matches the full-rebind bit 0x4, so the loader root is hidden on each invalidateAll,
    // including the one the constructor makes.
    if ((dirtyFlags & 0x6L) != 0) {
        app.view.util.ViewUtils.setVisible(this.loader.getRoot(), false);
    }
    // Runs after the parent's own step, so the loader's bindings flush in the same pass.
    executeBindingsOn(this.loader);
  }
}
