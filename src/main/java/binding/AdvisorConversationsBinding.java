/*
 * Binds three nullable Boolean flags of the advisor's chats list to view visibility. Each setter
 * stores its value, sets its dirty bit under the lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose bit, or the
 * full-rebind bit, is set. The included progress loader is a child binding: invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to it.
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

import app.binding.NotificationsLayoutBinding;
import app.databinding3.LoaderLayoutBinding;
import app.view.util.ViewUtils;

/**
 * Binding of the advisor's chats tab (fragment_advisor_conversations): the loader shows while the
 * list refreshes, the empty views while only closed chats are there, the icon while a chat is open.
 *
 * Dirty bits: 0x1 refreshing, 0x2 emptyState, 0x4 loadingState, 0x8 full rebind.
 */
public class AdvisorConversationsBinding extends NotificationsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Slot 0 is the root, slot 1 the ConstraintLayout that holds the loader (slot 7) and views 2-6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The loader layout is included inside slot 1, so mapBindings fills slot 7 with its
        // binding instead of a plain view.
        sIncludes.setIncludes(1, new String[]{"view_progress_loader"}, new int[]{7},
                new int[]{R.layout.view_progress_loader});
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with the full-rebind bit
     * 0x8.
     */
    private long mDirtyFlags = -1;

    public AdvisorConversationsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private AdvisorConversationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (LoaderLayoutBinding) bindings[7],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[0]);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // These tags only serve to find the views during mapping, so they are cleared once the
        // fields hold the views.
        this.emptyIcon.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.progressLoader);
        // Lets a later lookup by the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The loader rebinds with the parent, so a full refresh reaches its views as well.
        progressLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own pending, the binding still counts as pending while the loader
        // has work.
        return progressLoader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Generic callers set variables by id; an id this layout does not handle returns false.
        if (168 == variableId) {
            setRefreshing((Boolean) variable);
        } else if (71 == variableId) {
            setEmptyState((Boolean) variable);
        } else if (172 == variableId) {
            setLoadingState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefreshing(@Nullable Boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setEmptyState(@Nullable Boolean emptyState) {
        this.emptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(@Nullable Boolean loadingState) {
        this.loadingState = loadingState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loader takes the same lifecycle owner as this binding.
        progressLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during the pass
            // sets its bit again and gets another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null value unboxes to false: the view stays hidden until its state is set.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewUtils.setVisible(this.progressLoader.getRoot(), ViewDataBinding.safeUnbox(refreshing));
        }
        // 0xa is emptyState or a full rebind; the empty icon, title and description share one
        // visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean empty = ViewDataBinding.safeUnbox(emptyState);
            ViewUtils.setVisible(this.emptyIcon, empty);
            ViewUtils.setVisible(this.titleView, empty);
            ViewUtils.setVisible(this.descriptionView, empty);
        }
        // 0xc is loadingState or a full rebind; only the open-chat icon follows it.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewUtils.setVisible(this.iconView, ViewDataBinding.safeUnbox(loadingState));
        }
        // Runs the loader's pending bindings in this same pass.
        executeBindingsOn(this.progressLoader);
    }
}
