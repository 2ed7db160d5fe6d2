/*
 * Binds the one-time-code screen to an OnboardingViewState: the header title, loader visibility,
 * two text views and whether the submit and resend controls are enabled. setUiState stores the
 * state, sets bit 2 and schedules a rebind, while invalidateAll sets bit 4 and also invalidates
 * the included header and loader. executeBindings takes and clears the bits under the lock,
 * applies the state and enables nested scrolling on a full refresh. It finally runs both children
 * so values pushed into them appear in the same pass.
 */
package app.databinding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.R;

import app.onboarding.OnboardingViewState;
import app.databinding3.LoaderBinding3;
import app.view.util.ViewUtils;
import adapters.TextBindingAdapters;

public class OtpBinding extends OtpBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootFrame;

    public final LoaderBinding3 loader;
    public long dirtyFlags = -1;

    static {
        // The two includes have different parents: the loader sits in the root at slot 0 and lands
        // in slot 7, while the header sits in the inner layout at slot 1 and lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_loader"}, new int[]{7}, new int[]{R.layout.layout_loader});
        sIncludes.setIncludes(1, new String[]{"include_anonymous_secure_empathetic_header"}, new int[]{6}, new int[]{R.layout.include_anonymous_secure_empathetic_header});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 8 to 10 of the eleven-slot array.
        sViewsWithIds.put(R.id.edit_otp_number, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.txt_didnt_receive, 10);
    }

    public OtpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the base's description text and slot 2 as its title text, so
        // titleText refers to slot 3's view and subtitleText to slot 2's.
        super(bindingComponent, root, 1, (HeaderBindingBase) bindings[6], (TextInputEditText) bindings[8],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (MaterialButton) bindings[5], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[4], (View) bindings[9]);

        if (header != null) {
            setContainedBinding(header);
        }
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loader = (LoaderBinding3) bindings[7];
        if (this.loader != null) {
            setContainedBinding(this.loader);
        }

        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.resendButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean otpIsVerified = false;
        boolean otpComplete = false;
        String descriptionText = null;
        String headerTitle = null;
        boolean resendOtpEnabled = false;
        String recipientNumber = null;
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        OnboardingViewState uiState = state;
        if ((dirtyFlag & 6) != 0) {
            // With a null state every flag stays false and every text null, so both buttons are
            // disabled and the loader is hidden.
            if (uiState != null) {
                resendOtpEnabled = uiState.isOtpPending;
                otpIsVerified = uiState.hasOtpResult;
                descriptionText = uiState.validationDescription;
                headerTitle = uiState.headerText;
                recipientNumber = uiState.validationTitle;
                otpComplete = uiState.isOtpComplete;
            }
        }

        if ((dirtyFlag & 6) != 0) {
            header.setTitle(headerTitle);
            // The loader is shown while hasOtpResult is true.
            ViewUtils.setVisible(loader.getRoot(), otpIsVerified);
            TextBindingAdapters.setText(this.titleText, descriptionText);
            TextBindingAdapters.setText(this.subtitleText, recipientNumber);
            // Submit follows isOtpComplete and resend follows isOtpPending. For example, a state
            // with a complete code and no pending request enables submit and disables resend.
            this.submitButton.setEnabled(otpComplete);
            this.resendButton.setEnabled(resendOtpEnabled);
        }

        // 0x4 is only set by a full rebind
        if ((dirtyFlag & (long) (4)) != 0) {
            ViewUtils.enableNestedScrolling(this.rootFrame, true);
        }
        // Children run last, so the title set on the header above is applied now rather than on a
        // later frame.
        executeBindingsOn(header);
        executeBindingsOn(loader);

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        header.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child also counts, since this binding's pass is what flushes
        // them.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUiState(OnboardingViewState uiState) {
        this.state = uiState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 200 is the one setVariable matches, so setting the variable by id ends here too.
        notifyPropertyChanged(200);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (200 == variableId) {
            setUiState((OnboardingViewState) variable);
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
