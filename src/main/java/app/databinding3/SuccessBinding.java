/*
 * Fills an action sheet layout from five CharSequence values: two buttons plus hint, body and
 * footer texts. Each setter, or setVariable with the matching id, stores a value, raises its own
 * dirty bit, notifies and requests a rebind. executeBindings then updates only the views whose
 * bit, or the full-rebind bit 0x20, is set. Buttons, hint and body are hidden when their text is
 * null or empty, while the footer only gets its text. Each setter writes a field with a different
 * name, so the route from setter to view is noted at each setter.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import app.view.util.ViewUtils;

public class SuccessBinding extends ActionSheetBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Registers three untagged views (icon frame, icon and center guideline) in slots 6 to 8
        // so mapBindings can find them by id.
        VIEW_IDS.put(R.id.flSuccessIcon, 6);
        VIEW_IDS.put(R.id.success_icon, 7);
        VIEW_IDS.put(R.id.guilde_center, 8);
    }

    public long dirtyFlags = -1L;

    public SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 5 the bound text views and buttons, and
        // 6 to 8 the views from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5],
                (FrameLayout) bindings[6],
                (Guideline) bindings[8],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[7],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.hintText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void setMessage(@Nullable CharSequence message) {
        // Stored in secondaryLabel under bit 0x10, which executeBindings shows on hintText.
        this.secondaryLabel = message;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    @Override
    public void setPrimaryLabel(@Nullable CharSequence primaryLabel) {
        // Stored in message under bit 0x2, which executeBindings shows on negativeButton.
        this.message = primaryLabel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public void setSecondaryLabel(@Nullable CharSequence secondaryLabel) {
        // Stored in title under bit 0x4, which executeBindings shows on footerText with no
        // visibility change.
        this.title = secondaryLabel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Stored in primaryLabel under bit 0x1, which executeBindings shows on positiveButton.
        this.primaryLabel = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable CharSequence subtitle) {
        // Stored in subtitle under bit 0x8, which executeBindings shows on bodyText.
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.CharSequence primaryLabel = this.primaryLabel;
        java.lang.CharSequence message = this.message;
        java.lang.CharSequence title = this.title;
        java.lang.CharSequence subtitle = this.subtitle;
        java.lang.CharSequence secondaryLabel = this.secondaryLabel;

        boolean hasPrimaryLabel = false;
        boolean hasMessage = false;
        boolean hasSubtitle = false;
        boolean hasSecondaryLabel = false;

        // Each mask pairs one value bit with 0x20; for example, 0x21 is primaryLabel's bit 0x1
        // plus full rebind.
        long dirtyFlagsOr0x21L = dirtyFlags & 0x21L;
        if (dirtyFlagsOr0x21L != 0) {
            // TextUtils.isEmpty is true for null and for length 0, so both cases pass false to
            // setVisible.
            hasPrimaryLabel = !TextUtils.isEmpty(primaryLabel) ? true : false;
        }
        long dirtyFlagsOr0x22L = dirtyFlags & 0x22L;
        if (dirtyFlagsOr0x22L != 0) {
            hasMessage = !TextUtils.isEmpty(message) ? true : false;
        }
        long dirtyFlagsOr0x24L = dirtyFlags & 0x24L;
        long dirtyFlagsOr0x28L = dirtyFlags & 0x28L;
        if (dirtyFlagsOr0x28L != 0) {
            hasSubtitle = !TextUtils.isEmpty(subtitle) ? true : false;
        }
        long dirtyFlagsOr0x30L = dirtyFlags & 0x30L;
        if (dirtyFlagsOr0x30L != 0) {
            hasSecondaryLabel = !TextUtils.isEmpty(secondaryLabel) ? true : false;
        }
        if (dirtyFlagsOr0x21L != 0) {
            // Example: setTitle("") leaves dirtyFlags at 0x1, and 0x1 & 0x21 is nonzero. isEmpty
            // gives true, so positiveButton gets setVisible false and empty text.
            ViewUtils.setVisible(this.positiveButton, hasPrimaryLabel);
            TextViewBindingAdapter.setText(this.positiveButton, primaryLabel);
        }
        if (dirtyFlagsOr0x22L != 0) {
            ViewUtils.setVisible(this.negativeButton, hasMessage);
            TextViewBindingAdapter.setText(this.negativeButton, message);
        }
        if (dirtyFlagsOr0x30L != 0) {
            // Here the text is set before visibility, while the other views set visibility first.
            TextViewBindingAdapter.setText(this.hintText, secondaryLabel);
            ViewUtils.setVisible(this.hintText, hasSecondaryLabel);
        }
        if (dirtyFlagsOr0x28L != 0) {
            ViewUtils.setVisible(this.bodyText, hasSubtitle);
            TextViewBindingAdapter.setText(this.bodyText, subtitle);
        }
        if (dirtyFlagsOr0x24L != 0) {
            // Footer visibility is not changed here, so an empty title leaves its visibility as it
            // was.
            TextViewBindingAdapter.setText(this.footerText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (152 == variableId) {
            setMessage((CharSequence) variable);
        } else if (182 == variableId) {
            setPrimaryLabel((CharSequence) variable);
        } else if (187 == variableId) {
            setSecondaryLabel((CharSequence) variable);
        } else if (17 == variableId) {
            setTitle((CharSequence) variable);
        } else if (38 == variableId) {
            setSubtitle((CharSequence) variable);
        } else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
