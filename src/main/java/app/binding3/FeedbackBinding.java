/*
 * Concrete binding for the feedback screen: it maps the inflated views into a slot array, links
 * the included loader layout, and on each rebind shows the loader while loading and the
 * empty-state title, subtitle and icon while empty. Setters store a variable, set its dirty bit
 * and request a rebind; executeBindings swaps the bits out under the lock and touches only views
 * whose bits are set. A full rebind (0x8) also applies both variables and the one-time scrolling
 * and subtitle setup.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvavo.R;

import app.view.util.ViewUtils;

public class FeedbackBinding extends AbstractFeedbackBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        sIncludes.setIncludes(0, new String[]{"view_progress_loader"}, new int[]{6}, new int[]{R.layout.view_progress_loader});
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array: slot 0 is the root layout and slot
        // 6 the included view_progress_loader binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.calvavo.commonui.JMAppBar) bindings[1]
            , (app.databinding3.LoaderLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.appBar.setTag(null);
        setContainedBinding(this.header);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.icon.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root so the binding can be found from the view, then queues the first full
        // pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x2: isEmpty, 0x4: isLoading, 0x8: full rebind
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means setter calls made during this
            // pass set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean empty = isEmpty;
        Boolean loading = isLoading;
        boolean loadingValue = false;
        boolean showEmptyState;

        // Mask 0xa is the isEmpty bit or a full rebind; after invalidateAll the flags are 0x8, and
        // 0x8 & 0xa = 0x8, so the empty state is applied from isEmpty, with a null isEmpty
        // unboxing to false.
        if ((dirtyFlags & 0xaL) != 0) {
            showEmptyState = ViewDataBinding.safeUnbox(empty);
        } else {
            showEmptyState = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
        }
        // One-time setup, run only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.enableScrollingHelper(this.appBar, true);
            TextView subtitle = this.subtitleText;
            subtitle.setText(subtitle.getResources().getString(R.string.no_feedback_title));
            ViewUtils.enableNestedScrolling(this.recyclerView, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewUtils.setVisible(this.header.getRoot(), loadingValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewUtils.setVisible(this.titleText, showEmptyState);
            ViewUtils.setVisible(this.subtitleText, showEmptyState);
            ViewUtils.setVisible(this.icon, showEmptyState);
        }
        // Runs the included loader's own pending bindings after this layout's views are set.
        executeBindingsOn(this.header);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included header has work, even if this binding's own flags
        // are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with the full-rebind bit, which every mask in
                // executeBindings includes.
                this.dirtyFlags = 0x8L;
        }
        header.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLoading(@androidx.annotation.Nullable Boolean Loading) {
        this.isLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setEmpty(@androidx.annotation.Nullable Boolean Empty) {
        this.isEmpty = Empty;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
