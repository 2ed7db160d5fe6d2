/*
 * Data-binding implementation for the list screen. The public constructor maps five slots: the
 * view_progress_loader_overlay layout is included at slot 3 and the recycler view is found by id
 * at slot 4. The private constructor assigns the fields, registers the included binding as
 * contained, clears tags and invalidates. setLoading sets bit 0x4 and requests a rebind.
 * executeBindings snapshots the bits, applies the app-bar, overscroll and visibility updates they
 * select, then runs the included binding.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calvavo.R;
import com.calvavo.commonui.JMAppBar;

import app.databinding3.LoaderBinding2;

import app.view.util.ViewUtils;

public class ProgressBindingImpl extends ProgressBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x4 is loading and 0x8 is a full rebind. The constructor's
     * invalidateAll replaces the -1 start value with 0x8.
     */
    public long mDirtyFlags = -1L;
    public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (JMAppBar) bindings[1]
                , (LoaderBinding2) bindings[3]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.appBar.setTag(null);
        ViewDataBinding loaderBinding = this.progressLoader;
        if (loaderBinding != null) {
            setContainedBinding(loaderBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    static {
        // Slot 0's layout includes view_progress_loader_overlay, whose binding fills slot 3
        // (progressLoader).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"view_progress_loader_overlay"}
                , new int[]{3}
                , new int[]{R.layout.view_progress_loader_overlay});
        // recycler_view is located by id into slot 4. It carries no binding tag, so the
        // constructor does not clear one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean progressBarVisible = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox of a null Boolean yields false, so whenever this block runs the progress
            // bar is set not visible.
            progressBarVisible = ViewDataBinding.safeUnbox((Boolean) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null loading unboxes to false, which hides the overlay.
            androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // On a full rebind only, this enables the app bar's scrolling helper and overscroll on
            // the progress bar.
            ViewUtils.enableScrollingHelper(this.appBar, true);
            ViewUtils.enableOverScroll(this.progressBar, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setLoading(true) leaves the flags at 0x4. 0x4 & 0xc is nonzero, so the
            // overlay root becomes visible, while the 0xa and 0x8 blocks are skipped.
            ViewUtils.setVisible(this.progressLoader.getRoot(), androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewUtils.setVisible(this.progressBar, progressBarVisible);
        }
        // Runs the included overlay binding's pending updates after this binding's.
        executeBindingsOn(this.progressLoader);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included overlay binding counts as pending here too.
        if (progressLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 0x8, which satisfies every mask in executeBindings.
            mDirtyFlags = 8;
        }
        // The included binding is invalidated as well, so both redraw fully.
        progressLoader.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        progressLoader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 173 is the id that setVariable maps to setLoading.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 173 is handled by this first branch and any unmatched id returns false. A value that
        // is not a Boolean throws ClassCastException at the cast.
        if (173 == variableId) {
            setLoading((Boolean) variable);
        } else if (173 == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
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
