/*
 * Binds three nullable Boolean variables of the user's chats list; the refreshing flag sets the
 * loader's visibility. Each setter stores the value, sets its bit under the lock, notifies the
 * property change and requests a rebind. executeBindings takes and clears the bits before applying
 * them. The included loader, held as appBar, is invalidated, checked, given the lifecycle owner
 * and executed together with this binding.
 */
package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvavo.R;

import app.binding.RefreshListBinding;
import app.databinding3.LoaderLayoutBinding;
import app.view.util.ViewUtils;

/**
 * Binding of the user's chats tab (fragment_user_conversations): the loader (appBar) shows while
 * the list refreshes. isLoggedIn and isEnabled are held; no view of this layout uses them.
 *
 * Dirty bits: 0x1 isLoggedIn, 0x2 isEnabled, 0x4 isRefreshing, 0x8 full rebind.
 */
public class UserConversationsBinding extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Slot 0 is the root, slot 1 the ConstraintLayout that holds the loader (slot 7) and views 2-6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // mapBindings places the loader's binding, not a plain view, in slot 7, inside the layout
        // at slot 1.
        sIncludes.setIncludes(1, new String[]{"view_progress_loader"}, new int[]{7},
                new int[]{R.layout.view_progress_loader});
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows them to the full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1;
    private Boolean isEnabled;

    public UserConversationsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private UserConversationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (LoaderLayoutBinding) bindings[7],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[0]);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // These tags only serve to find views during mapping, so they are cleared once the fields
        // hold the views.
        this.leftIconView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.rightIconView.setTag(null);
        this.listView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.appBar);
        // Stores this binding on the root so a later lookup by view returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full refresh of this binding reaches the loader's views too.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending while the loader still has bindings to run.
        return appBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are matched to the setters below; any other id returns false, so a generic caller
        // learns this layout lacks that variable.
        if (103 == variableId) {
            setIsLoggedIn((Boolean) variable);
        } else if (157 == variableId) {
            setIsEnabled((Boolean) variable);
        } else if (168 == variableId) {
            setIsRefreshing((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoggedIn(@Nullable Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(@Nullable Boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setIsRefreshing(@Nullable Boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        // The rebind runs executeBindings, which applies whatever bits are set by then.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loader takes the same lifecycle owner as this binding.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this binding never rebinds on a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take the bits, then clear them, under the lock: a setter that runs during the pass
            // sets its bit afresh and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null value unboxes to false: the loader stays hidden until the state is set.
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc takes isRefreshing's bit or the full-rebind bit.
            ViewUtils.setVisible(this.appBar.getRoot(), ViewDataBinding.safeUnbox(isRefreshing));
        }
        // The loader's own pending bindings run in this same pass.
        executeBindingsOn(this.appBar);
    }
}
