/*
 * Binds a report bottom sheet whose view and value fields come from ProfileFormBinding. Seven
 * setters each store a value, set one dirty bit, notify observers and request a rebind.
 * executeBindings applies each changed value to its view and hides text views whose value is null.
 * Each setter writes a field whose name differs from its own, and the field, not the setter name,
 * decides which view changes; for example, setTitleText writes subtitle, which is shown in
 * titleText. Bit 0x80 from invalidateAll is in every mask and forces a full refresh.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

public class ReportBottomSheetBinding extends ProfileFormBinding  {

    /**
     * These views are found by id: the ShapeableImageView at slot 6, the RecyclerView at 7 and the
     * Guideline at 8 of the nine slots.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.iv_top, 6);
        viewIndices.put(R.id.rv_report_tags, 7);
        viewIndices.put(R.id.guide_center, 8);
    }

    public ReportBottomSheetBinding(DataBindingComponent bindingComponent, View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 9, null, viewIndices));
    }

    private ReportBottomSheetBinding(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        super(bindingComponent, view0, 0, (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (TextInputEditText) bindings[3], (Guideline) bindings[8], (ShapeableImageView) bindings[6], (RecyclerView) bindings[7], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);

        // The binding tags of the tagged views are reset to null; the outer ConstraintLayout at
        // slot 0 is cleared but not kept as a field.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        view0.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAvatarVisible(Boolean value) {
        this.avatarVisible = value;
        synchronized (this) {
            // Bit 0x10: executeBindings uses this value for cancelButton's enabled state and
            // background.
            this.dirtyFlags |= 16L;
        }

        notifyPropertyChanged(163);
        requestRebind();
    }

    @Override
    public void setRecyclerVisible(Boolean value) {
        this.recyclerVisible = value;
        synchronized (this) {
            // Bit 0x1: this value decides inputField's visibility.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(171);
        requestRebind();
    }

    @Override
    public void setTitleText(CharSequence value) {
        // Writes subtitle, which executeBindings shows in titleText under bit 0x4.
        this.subtitle = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(181);
        requestRebind();
    }

    @Override
    public void setSubtitleText(CharSequence value) {
        // Writes buttonText, which is shown in cancelButton under bit 0x2.
        this.buttonText = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public void setHint(CharSequence value) {
        // Writes title, which is shown in subtitleText under bit 0x20.
        this.title = value;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags1;
        // Flags are copied and cleared under one lock, so a setter running during this pass keeps
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabledValue = this.recyclerVisible;
        CharSequence buttonTextValue = this.buttonText;
        CharSequence subtitleValue = this.subtitle;
        CharSequence errorTextValue = this.errorText;
        Boolean loadingValue = this.avatarVisible;
        CharSequence titleValue = this.title;
        CharSequence hintValue = this.hint;

        // safeUnbox turns a null Boolean into false, so inputField gets false until
        // setRecyclerVisible receives true.
        boolean inputFieldVisible = (dirtyFlags1 & 0x81L) != 0L ? ViewDataBinding.safeUnbox(enabledValue) : false;
        // Text-driven views get true only for non-null text; each mask pairs one setter bit with
        // 0x80.
        boolean cancelButtonVisible = (dirtyFlags1 & 0x82L) != 0L ? buttonTextValue != null : false;
        boolean titleVisible = (dirtyFlags1 & 0x84L) != 0L ? subtitleValue != null : false;
        boolean confirmButtonVisible = (dirtyFlags1 & 0x88L) != 0L ? errorTextValue != null : false;
        boolean cancelButtonEnabled = false;
        Drawable cancelButtonBackground = null;
        if ((dirtyFlags1 & 0x90L) != 0L) {
            cancelButtonEnabled = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlags1 & 0x90L) != 0L) {
                dirtyFlags1 |= cancelButtonEnabled ? 512L : 256L;
            }
            // Example: setAvatarVisible(true) gives the bg_rect_rounded_gradient_orange_10
            // drawable and an enabled cancel button. False or null gives the
            // bg_rect_rounded_gradient_gray_report_btn_disabled drawable and disables it.
            cancelButtonBackground = DrawableUtils.getDrawable(this.cancelButton.getContext(), cancelButtonEnabled ? R.drawable.bg_rect_rounded_gradient_orange_10 : R.drawable.bg_rect_rounded_gradient_gray_report_btn_disabled);
        }
        boolean subtitleVisible = ((dirtyFlags1 & 0xa0L) != 0L) && titleValue != null;

        if ((dirtyFlags1 & 0x88L) != 0L) {

            ViewUtils.setVisible(this.confirmButton, confirmButtonVisible);
            TextBindingAdapters.setText(this.confirmButton, errorTextValue);

        }
        if ((dirtyFlags1 & 0x82L) != 0L) {

            ViewUtils.setVisible(this.cancelButton, cancelButtonVisible);
            TextBindingAdapters.setText(this.cancelButton, buttonTextValue);

        }
        if ((dirtyFlags1 & 0x90L) != 0L) {

            // Background and enabled state both come from the same unboxed flag and are applied in
            // the same step.
            ViewUtils.setBackground(this.cancelButton, cancelButtonBackground);
            this.cancelButton.setEnabled(cancelButtonEnabled);

        }
        if ((dirtyFlags1 & 0x81L) != 0L) {

            ViewUtils.setVisible(this.inputField, inputFieldVisible);

        }
        if ((dirtyFlags1 & 0xc0L) != 0L) {

            // The hint is set without any visibility change, and a null hint is passed through as
            // is.
            this.inputField.setHint(hintValue);

        }
        if ((dirtyFlags1 & 0x84L) != 0L) {

            ViewUtils.setVisible(this.titleText, titleVisible);
            TextBindingAdapters.setText(this.titleText, subtitleValue);

        }
        if ((dirtyFlags1 & 0xa0L) != 0L) {

            ViewUtils.setVisible(this.subtitleText, subtitleVisible);
            TextBindingAdapters.setText(this.subtitleText, titleValue);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting, including the full-refresh bit set by the constructor.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x80 alone matches every mask.
            this.dirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public void setButtonText(CharSequence value) {
        // Writes errorText, which is shown in confirmButton under bit 0x8.
        this.errorText = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setErrorText(CharSequence value) {
        // Writes hint, which is passed to inputField.setHint under bit 0x40.
        this.hint = value;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }

        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; each known id goes to the setter shown, which may write a
        // differently named field.
        boolean variableSet = true;
        if (163 == variableId) {
            setAvatarVisible((Boolean) variable);
        } else if (171 == variableId) {
            setRecyclerVisible((Boolean) variable);
        } else if (181 == variableId) {
            setTitleText((CharSequence) variable);
        } else if (182 == variableId) {
            setSubtitleText((CharSequence) variable);
        } else if (187 == variableId) {
            setHint((CharSequence) variable);
        } else if (17 == variableId) {
            setButtonText((CharSequence) variable);
        } else if (64 == variableId) {
            setErrorText((CharSequence) variable);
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
