/*
 * Binds the inspire screen and its two included layouts. Setters store a value, set one dirty bit
 * and request a rebind. executeBindings snapshots the bits, updates only the views whose mask
 * overlaps them, then runs the included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to both included bindings, so the parent and children rebind and
 * report work together.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvavo.R;
import app.databinding3.LoaderLayoutBinding;
import app.view.util.ViewUtils;

public class InspireFragmentImpl extends InspireFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Seven slots; the two included layouts sit inside the view in slot 1, and their bindings
        // fill slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                1,
                new String[]{"fragment_inspire_image_expanded", "view_progress_loader"},
                new int[]{5, 6},
                new int[]{R.layout.fragment_inspire_image_expanded, R.layout.view_progress_loader});
    }

    public long dirtyFlags = -1L;

    public InspireFragmentImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so no slot is filled by id; slots come from mapBindings' tag and
        // include handling.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private InspireFragmentImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, cast to SwipeRefreshLayout, becomes refreshLayout; slot 2 is rootLayout, 3 the
        // close button and 4 the list.
        super(
                bindingComponent,
                root,
                2,
                (ExpandedImageBinding) bindings[5],
                (ConstraintLayout) bindings[2],
                (LoaderLayoutBinding) bindings[6],
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[0]);
        if (this.expandedImageLayout != null) {
            // Links the child to this binding so its rebind requests go through the parent.
            setContainedBinding(this.expandedImageLayout);
        }
        this.rootLayout.setTag(null);
        if (this.loaderLayout != null) {
            setContainedBinding(this.loaderLayout);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.closeButton.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit; 0x4, 0x8 and 0x10 belong to setEmpty, setLoading and
            // setClickListener.
            dirtyFlags = 32;
        }
        // Children are invalidated too, so a full rebind also redraws the included layouts.
        expandedImageLayout.invalidateAll();
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while either included binding has some.
        if (expandedImageLayout.hasPendingBindings()) {
            return true;
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expandedImageLayout.setLifecycleOwner(lifecycleOwner);
        loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The value from setEmpty is read into the local named loading and drives the expanded
        // image layout's visibility; the value from setLoading is read into the local named empty
        // and drives the loader's.
        Boolean loading = this.empty;
        boolean loading_1 = false;
        Boolean empty = this.loading;
        boolean empty_1 = false;
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value passes false to
            // setVisible.
            loading_1 = safeUnbox(loading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            empty_1 = safeUnbox(empty);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewUtils.setVisible(loaderLayout.getRoot(), empty_1);
        }
        // Bit 0x20 is only set by invalidateAll(), so these run once per full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewUtils.enableOverScroll(rootLayout, true);
            ViewUtils.addBottomNavMargin(recyclerView);
            ViewUtils.enableNestedScrolling(recyclerView, true);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewUtils.setVisible(expandedImageLayout.getRoot(), loading_1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: after only setClickListener the flags are 0x10; masks 0x24, 0x28 and 0x20
            // miss and 0x30 matches, so just the listener is applied.
            closeButton.setOnClickListener(clickListener);
        }
        // Included bindings run after the parent has set their roots' visibility.
        executeBindingsOn(expandedImageLayout);
        executeBindingsOn(loaderLayout);
    }

    @Override
    public void setLoading(Boolean empty) {
        this.loading = empty;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Same id that setVariable routes to this setter.
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public void setEmpty(Boolean loading) {
        this.empty = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a matched id with the wrong value type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (78 == variableId) {
            setLoading((Boolean) variable);
        } else if (173 == variableId) {
            setEmpty((Boolean) variable);
        } else if (128 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
