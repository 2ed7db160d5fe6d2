/*
 * Binds six form variables of a signup layout to its two buttons, input field and two text views,
 * updating only the views whose variable changed. Each setter stores its value, sets one bit under
 * the instance lock, notifies and requests a rebind. executeBindings takes and clears the bits and
 * tests each view against a mask made of its variable's bit plus the invalidate bit 0x40. The
 * buttons and text views get a visibility flag that follows whether their value is non-null, while
 * the input field's visibility follows the enabled flag.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;
import app.view.util.ViewUtils;
import adapters.TextBindingAdapters;

public class SignupFormBinding extends FormBinding {

    /**
     * Slots 6 and 7 are found by ID. Slot 0 is the root and slots 1 to 5 come from tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 6);
        sViewsWithIds.put(R.id.guide_center, 7);
    }

    /**
     * Bits: 0x1 helperText, 0x2 enabled, 0x4 errorText, 0x8 message, 0x10 hint, 0x20 label, 0x40
     * everything.
     */
    public long mDirtyFlags = -1L;

    public SignupFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout's views are mapped before the super constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SignupFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (AppCompatButton) bindings[4],
                (TextInputEditText) bindings[3], (Guideline) bindings[7], (ShapeableImageView) bindings[6],
                (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        // The tagged views have their tags cleared once mapped. The root's dataBinding tag then
        // points at this binding.
        btnPositive.setTag(null);
        btnNegative.setTag(null);
        inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.CharSequence helperText = this.helperText;
        java.lang.Boolean enabled = this.enabled;
        java.lang.CharSequence errorText = this.errorText;
        java.lang.CharSequence message = this.message;
        java.lang.CharSequence hint = this.hint;
        java.lang.CharSequence label = this.label;

        long helperTextChanged = dirtyFlags & 0x41L;
        // The flag matters only when its mask matched; otherwise false is computed but never
        // applied. For example, setHelperText("Help") leaves flags 0x1, 0x1 & 0x41 is non-zero and
        // the text is non-null, so btnPositive gets true and "Help".
        boolean helperTextVisible = helperTextChanged != 0 && helperText != null;
        long enabledChanged = dirtyFlags & 0x42L;
        // safeUnbox maps null to false, so setEnabled(null) passes false for inputField, just as
        // setEnabled(false) does.
        boolean inputFieldVisible = enabledChanged != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        long errorTextChanged = dirtyFlags & 0x44L;
        boolean errorTextVisible = errorTextChanged != 0 ? errorText != null : false;
        long messageChanged = dirtyFlags & 0x48L;
        boolean messageVisible = messageChanged != 0 ? message != null : false;
        // hint has no visibility flag; only the input field's hint changes.
        long hintChanged = dirtyFlags & 0x50L;
        long labelChanged = dirtyFlags & 0x60L;
        boolean labelVisible = labelChanged != 0 ? label != null : false;

        // helperText goes to btnPositive and errorText to btnNegative. A null value hides
        // the button and clears its text.
        if (helperTextChanged != 0) {
            ViewUtils.setVisible(btnPositive, helperTextVisible);
            TextBindingAdapters.setText(btnPositive, helperText);
        }
        if (errorTextChanged != 0) {
            ViewUtils.setVisible(btnNegative, errorTextVisible);
            TextBindingAdapters.setText(btnNegative, errorText);
        }
        // Only visibility is set here, and the input's text is not touched.
        if (enabledChanged != 0) {
            ViewUtils.setVisible(inputField, inputFieldVisible);
        }
        if (hintChanged != 0) {
            inputField.setHint(hint);
        }
        // label and message follow the button rule. For example, setLabel(null) gives 0x20 & 0x60
        // non-zero, so titleView gets false and a null text.
        if (labelChanged != 0) {
            ViewUtils.setVisible(titleView, labelVisible);
            TextBindingAdapters.setText(titleView, label);
        }
        if (messageChanged != 0) {
            ViewUtils.setVisible(subtitleView, messageVisible);
            TextBindingAdapters.setText(subtitleView, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so overwriting pending bits drops no update.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(java.lang.CharSequence label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Each setter's id matches the branch in setVariable that calls it.
        notifyPropertyChanged(181);
        requestRebind();
    }

    @Override
    public void setErrorText(java.lang.CharSequence errorText) {
        this.errorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public void setMessage(java.lang.CharSequence message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(171);
        requestRebind();
    }

    @Override
    public void setHint(java.lang.CharSequence hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void setHelperText(java.lang.CharSequence helperText) {
        this.helperText = helperText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (181 == variableId) {
            setLabel((java.lang.CharSequence) variable);
        } else if (182 == variableId) {
            setErrorText((java.lang.CharSequence) variable);
        } else if (187 == variableId) {
            setMessage((java.lang.CharSequence) variable);
        } else if (171 == variableId) {
            setEnabled((Boolean) variable);
        } else if (64 == variableId) {
            setHint((java.lang.CharSequence) variable);
        } else if (17 == variableId) {
            setHelperText((java.lang.CharSequence) variable);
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
