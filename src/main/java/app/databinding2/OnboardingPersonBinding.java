/*
 * Binds the onboarding introduction screen to an OnboardingViewState: the intro title, the intro
 * description and the text of an included header binding. setViewModel stores the state, sets bit
 * 2 and schedules a rebind, while invalidateAll sets bit 4 and invalidates the header too.
 * executeBindings clears the bits under the lock and writes the two texts and the header title. It
 * adjusts nested scrolling on a full refresh, then runs the header so its new title shows in the
 * same pass.
 */
package app.databinding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.onboarding.OnboardingViewState;
import app.view.util.ViewUtils;

public class OnboardingPersonBinding extends ProgressDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;

    // 0x2: view model changed, 0x4: full rebind
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // The header is included in the root at slot 0 and placed in slot 4 of the nine-slot
        // array; four views found by id fill slots 5 to 8.
        sIncludes.setIncludes(0, new String[]{"include_anonymous_secure_empathetic_header"}, new int[]{4}, new int[]{R.layout.include_anonymous_secure_empathetic_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_logo, 5);
        sViewsWithIds.put(R.id.img_award, 6);
        sViewsWithIds.put(R.id.img_onboarding_person, 7);
        sViewsWithIds.put(R.id.continue_progress_bar, 8);
    }

    public OnboardingPersonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OnboardingPersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (HeaderBindingBase) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (ProgressBar) bindings[8], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        mDirtyFlags = -1;
        // Registering the header as contained routes its rebind requests through this binding.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        messageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String introTitle = null;
        String headerText = null;
        String introDescription = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingViewState viewState = this.mViewModel;
        if ((dirtyFlags & 6) != 0) {
            // A null state leaves all three strings null, so the header title and both text views
            // are set to null.
            if (viewState != null) {
                introTitle = viewState.introTitle;
                headerText = viewState.headerText;
                introDescription = viewState.introDescription;
            }
        }

        if ((dirtyFlags & 6) != 0) {
            this.headerBinding.setTitle(headerText);
            // titleView shows introDescription and subtitleView shows introTitle.
            TextBindingAdapters.setText(this.titleView, introDescription);
            TextBindingAdapters.setText(this.subtitleView, introTitle);
        }

        if ((dirtyFlags & 4) != 0) {
            // These run only on a full refresh: nested scrolling is turned off for messageView and
            // on for the root, so routine state changes leave these settings untouched.
            ViewUtils.enableNestedScrolling(messageView, false);
            ViewUtils.enableNestedScrolling(rootLayout, true);
        }
        // This runs after setTitle above, so the header's pending title is applied now instead of
        // on a later frame.
        executeBindingsOn(this.headerBinding);

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidating the header as well keeps the full refresh covering the included layout.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header change also counts, since this binding's pass flushes it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OnboardingViewState viewState) {
        this.mViewModel = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 200 is the one setVariable accepts, the same id the other onboarding screens use for
        // their state.
        notifyPropertyChanged(200);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (200 == variableId) {
            setViewModel((OnboardingViewState) variable);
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
