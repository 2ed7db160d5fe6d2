/*
 * Data-binding implementation for the feedback layout. The public constructor maps the inflated
 * views into a seven-slot array using sIncludes and sViewsWithIds. The private constructor casts
 * those slots into the base fields, registers the included loader binding, tags the root and
 * invalidates. Setters record a dirty bit and request a rebind. executeBindings later reads and
 * clears the bits under the instance lock, updates only the views whose bits are set, then runs
 * the included loader's bindings.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.R;
import com.calvavo.commonui.JMAppBar;

import app.databinding3.LoaderLayoutBinding;

import app.view.util.ViewUtils;

import adapters.TextBindingAdapters;

public class FeedbackBindingImpl extends FeedbackBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x2 is subtitle, 0x4 is submitEnabled and 0x8 is a full rebind. The
     * constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    public long mDirtyFlags = -1L;
    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (JMAppBar) bindings[1]
                , (TextInputEditText) bindings[5]
                , (LoaderLayoutBinding) bindings[4]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the layout tags that mapBindings used to locate these tagged views. feedbackInput
        // and submitButton were found by resource id and are left alone.
        this.appBar.setTag(null);
        ViewDataBinding loaderBinding = this.progressLoader;
        if (loaderBinding != null) {
            // Makes the included loader binding report its rebind requests through this binding.
            setContainedBinding(loaderBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so the first executeBindings pushes every value, including the
        // app bar setup.
        invalidateAll();
    }
    static {
        // Slot 0 (the root) includes the view_progress_loader layout, whose binding fills slot 4,
        // the slot cast to progressLoader.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"view_progress_loader"}
                , new int[]{4}
                , new int[]{R.layout.view_progress_loader});
        // Views located by id: et_feedback fills slot 5 (feedbackInput) and submit_btn fills slot
        // 6 (submitButton).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback, 5);
        sViewsWithIds.put(R.id.submit_btn, 6);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and zeroed under the lock. A setter that runs during the rest
        // of this pass therefore sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.Boolean submitEnabled = mSubmitEnabled;
        boolean subtitleNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSubmitEnabled = false;

        // 0xa is subtitle (0x2) or full rebind (0x8). For example, after only
        // setSubtitle("Thanks") the flags are 0x2, so this block runs and the 0xc blocks are
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            subtitleNull = (subtitle) == (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null submitEnabled into false, so the loader stays hidden until a
            // true value is set.
            androidxDatabindingViewDataBindingSafeUnboxSubmitEnabled = ViewDataBinding.safeUnbox(submitEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full rebind, so the app bar helper is applied once per
            // invalidateAll and not on every variable change.
            ViewUtils.enableScrollingHelper(this.appBar, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Loader visibility follows submitEnabled: true shows the included loader's root,
            // while false or null hides it.
            ViewUtils.setVisible(this.progressLoader.getRoot(), androidxDatabindingViewDataBindingSafeUnboxSubmitEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapters.setText(this.titleView, subtitle);
            // messageView is visible only while subtitle is null. Any non-null subtitle hides it
            // and is shown in titleView instead.
            ViewUtils.setVisible(this.messageView, subtitleNull);
        }
        // Runs the included loader binding's own pending updates after this binding's.
        executeBindingsOn(this.progressLoader);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader also counts as pending here.
        if (progressLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so it also redraws fully.
        progressLoader.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included loader binding uses the same lifecycle.
        progressLoader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with property id 47, the same id that setVariable routes to
        // setSubtitle.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSubmitEnabled(Boolean SubmitEnabled) {
        this.mSubmitEnabled = SubmitEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 47 reaches setSubtitle through this first branch and id 173 reaches setSubmitEnabled.
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (47 == variableId) {
            setSubtitle((String) variable);
        } else if (47 == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
        } else if (173 == variableId) {
            setSubmitEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no local field change marks this binding dirty.
        return false;
    }
}
