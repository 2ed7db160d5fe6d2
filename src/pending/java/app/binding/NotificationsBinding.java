package app.binding;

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

import app.databinding3.LoaderLayoutBinding;
import app.view.util.ViewUtils;

import com.calvavo.R;
import com.calvavo.commonui.JMAppBar;

/**
 * Binding for the notifications list screen. It owns the included loader layout's binding and
 * passes its invalidate, pending-check and execute calls through to it.
 */
public class NotificationsBinding extends ListScreenBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Every bit is set until the constructor's invalidateAll replaces this with the full-rebind
     * bit 8.
     */
    public long mDirtyFlags = -1;

    static {
        // There are eight binding slots. Slot 1, the ConstraintLayout, hosts the included loader
        // layout, whose binding is stored in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"view_progress_loader"},
                new int[]{7},
                new int[]{R.layout.view_progress_loader});
    }

    public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, null));
    }

    private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (JMAppBar) bindings[2],
                (LoaderLayoutBinding) bindings[7],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[0]);
        // The tags were needed only by mapBindings to find these views, so they are cleared once
        // the views are captured.
        this.appBar.setTag(null);
        if (this.errorView != null) {
            // Linking the included binding routes its rebind requests through this binding.
            setContainedBinding(this.errorView);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.itemList.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 means full rebind. Loading uses bit 2 and refreshing uses bit 4.
            mDirtyFlags = 8L;
        }
        // The loader layout is invalidated as well so that it rebinds in the same pass.
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter called during binding then
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean l = loading;
        Boolean r = refreshing;
        boolean loadingJavaLangObjectNull = false;
        boolean refreshingBoolean = false;
        // 0xa is loading (2) plus full rebind (8), so invalidateAll also updates the
        // loading-driven views. 0xc does the same for refreshing (4).
        long dirtyFlagsLoading = dirtyFlags & 0xaL;
        if (dirtyFlagsLoading != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value hides the views below.
            loadingJavaLangObjectNull = ViewDataBinding.safeUnbox(l);
        }
        long dirtyFlagsRefreshing = dirtyFlags & 0xcL;
        if (dirtyFlagsRefreshing != 0) {
            refreshingBoolean = ViewDataBinding.safeUnbox(r);
        }
        if ((dirtyFlags & 8L) != 0) {
            ViewUtils.enableScrollingHelper(this.appBar, true);
            // This fixed text is set only on a full rebind.
            this.subtitleText.setText(this.subtitleText.getResources().getString(R.string.no_notifications_title));
            ViewUtils.enableOverScrollAlt(this.itemList, true);
        }
        if (dirtyFlagsRefreshing != 0) {
            ViewUtils.setVisible(this.errorView.getRoot(), refreshingBoolean);
        }
        if (dirtyFlagsLoading != 0) {
            ViewUtils.setVisible(this.titleText, loadingJavaLangObjectNull);
            ViewUtils.setVisible(this.subtitleText, loadingJavaLangObjectNull);
            ViewUtils.setVisible(this.iconImage, loadingJavaLangObjectNull);
        }
        // Runs the included layout's pending bindings within this pass.
        executeBindingsOn(this.errorView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            // The bit must be set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(@Nullable Boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setLoading((Boolean) variable);
        } else if (173 == variableId) {
            setRefreshing((Boolean) variable);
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
