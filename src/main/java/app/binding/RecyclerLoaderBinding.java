/*
 * Binds one Boolean onto a container that holds a RecyclerView and an included loader layout. The
 * value shows or hides the loader's root, and on a full rebind the list's bottom padding is set
 * from a dimension resource. The loader binding is registered as a child, so invalidation, pending
 * checks, the lifecycle owner and the final pass all reach it too.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerLoaderBinding extends ContainerRecyclerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 container, 1 RecyclerView, 2 the included loader.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loader"},
            new int[] {2},
            new int[] {com.calvavo.R.layout.layout_loader});
    }
    public final app.databinding3.LoaderBinding3 loaderBinding;
    // status bits: 0x2 isActive changed, 0x4 full rebind
    public long mDirtyFlags = -1L;
    
    public RecyclerLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed; the include table alone places the loader at index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private RecyclerLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.FrameLayout) bindings[0]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // The include is cast to its own binding class and kept in a field declared here.
        this.loaderBinding = (app.databinding3.LoaderBinding3) bindings[2];
        setContainedBinding(this.loaderBinding);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the loader, so a full rebind redraws both.
        loaderBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending loader work counts, since executeBindings runs it.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setIsActive(@Nullable Boolean IsActive) {
        // Stored in the inherited field selected, which executeBindings reads back.
        this.selected = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean isActive = selected;
    
        boolean androidxDatabindingViewDataBindingSafeUnboxIsActive = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null value unboxes to false and hides the loader.
            androidxDatabindingViewDataBindingSafeUnboxIsActive = androidx.databinding.ViewDataBinding.safeUnbox(isActive);
        }
    
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setIsActive(true) sets 0x2, passes the 0x6 mask and shows the loader root;
            // the padding block is skipped because 0x4 is clear.
            app.view.util.ViewUtils.setVisible(this.loaderBinding.getRoot(), androidxDatabindingViewDataBindingSafeUnboxIsActive);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            View recyclerView = this.recyclerView;
            // Only the bottom padding changes, to the dimension's pixel size; left, top and right
            // are read back and passed unchanged. This runs only on a full rebind, so setIsActive
            // calls never touch the padding.
            androidx.core.view.ViewKt.updatePadding(recyclerView, recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getContext().getResources().getDimensionPixelSize(com.calvavo.R.dimen.home_bottom_nav_height));
        }
        // The loader's own pass runs last, after its root visibility has been set.
        executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setIsActive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
