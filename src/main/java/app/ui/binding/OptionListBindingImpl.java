/*
 * Option-list binding that owns an included loader layout alongside its own views. The header and
 * body setters store the string, set a dirty bit (0x4 or 0x8), notify observers and request a
 * rebind. executeBindings drains the bits, updates only the affected text views and then lets the
 * loader run its own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the loader, so the parent and the child stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import app.databinding3.LoaderBinding3;

public class OptionListBindingImpl extends OptionListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots: 0 is the root, 1 the body, 2 the header, 3 the loader include, and 4 to 10 the
    // views listed below by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The loader layout is included under the root (index 0) and fills slot 3 of the bindings
    // array.
    sIncludes.setIncludes(0, 
        new String[] {"layout_loader"},
        new int[] {3},
        new int[] {R.layout.layout_loader});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upperView, 4);
    sViewsWithIds.put(R.id.video, 5);
    sViewsWithIds.put(R.id.back_icon, 6);
    sViewsWithIds.put(R.id.lowerView, 7);
    sViewsWithIds.put(R.id.tv_option_header, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.understand_btn, 10);
  }

  // 0x4: header changed, 0x8: body changed, 0x10: full rebind
  public long mDirtyFlags = -1L;

  public OptionListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private OptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 goes with the one included loader binding.
    super(bindingComponent, root, 1,
        (AppCompatImageView) bindings[6], (LoaderBinding3) bindings[3], (ConstraintLayout) bindings[7],
        (RecyclerView) bindings[9], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[1], (MaterialButton) bindings[10], (ConstraintLayout) bindings[4],
        (AppCompatImageView) bindings[5]);
    // setContainedBinding makes the loader a child of this binding, so its rebinds are driven from
    // here.
    if (this.loader != null) {
      setContainedBinding(this.loader);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.headerView.setTag(null);
    this.bodyView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // Invalidating the loader as well means a full rebind also refreshes the included layout.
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
    // Pending work in the loader counts as pending here, so a caller that checks before flushing
    // does not skip it.
    if (loader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        if (38 == variableId) {
            setBody((String) variable);
        }
        else if (187 == variableId) {
            setHeader((String) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the loader uses the same lifecycle owner as this binding.
    loader.setLifecycleOwner(lifecycleOwner);
  }

  public void setBody(@Nullable String Body) {
    this.mBody = Body;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  public void setHeader(@Nullable String Header) {
    this.mHeader = Header;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String header = null;
    java.lang.String body = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    header = mHeader;
    body = mBody;
    // Of the bits this class sets, only the full-rebind bit 0x10 falls in 0x12. The loader root is
    // therefore hidden on each full rebind, including the first one after construction.
    if ((dirtyFlags & 0x12L) != 0) {
        app.view.util.ViewUtils.setVisible(this.loader.getRoot(), false);
    }
    // Example: after setBody alone the flags are 0x8. The mask 0x18 matches, so the body is
    // written, while 0x14 misses and the header is left as it is.
    if ((dirtyFlags & 0x18L) != 0) {
        adapters.TextBindingAdapters.setText(this.bodyView, body);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        adapters.TextBindingAdapters.setText(this.headerView, header);
    }
    // Runs after the parent's own updates, so the loader's dirty bindings are applied in the same
    // pass.
    executeBindingsOn(this.loader);
  }
}
