/*
 * Binds five nullable values, three strings and two Booleans, onto a root layout that holds a
 * title, two buttons, a button container and two text views. Each setter stores its value, sets
 * one bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * takes and clears the bits and updates only the views whose bits were set. setVariable routes the
 * same values by numeric variable id, and invalidateAll marks everything for one full pass.
 * Setters and executeBindings share mDirtyFlags, so both touch it only while synchronized on the
 * instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding2 extends ActionButtonsBinding {

    // status bits
    public long mDirtyFlags = -1L;
    
    public ActionButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps seven views from the root with no included layouts and no id table; the array index
        // decides which view field each one becomes below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActionButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order; two TextViews swapped
        // here would compile but bind the wrong view.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[4]
            ,(androidx.appcompat.widget.AppCompatButton) bindings[5]
            ,(android.widget.Button) bindings[6]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.buttonContainer.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, since nothing has been bound yet.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them; 0x20 is part of every mask checked in
                // executeBindings, so it alone forces each view to update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit, including 0x20, is still set and no pass has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCaption(@Nullable String Caption) {
        // The caption is stored in thirdLabel, which feeds captionView; setVariable accepts 185
        // for this same setter.
        this.thirdLabel = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.secondLabel = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        // The value lands in isSecondaryEnabled, which controls buttonContainer's visibility.
        this.isSecondaryEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        // The value lands in isPrimaryEnabled and drives the visibility of both buttons together.
        this.isPrimaryEnabled = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        // firstLabel feeds footerView.
        this.firstLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means a setter called during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean isVisible = this.isPrimaryEnabled;
        java.lang.String thirdLabel = this.thirdLabel;
        java.lang.String title = this.secondLabel;
        java.lang.String firstLabel = this.firstLabel;
        java.lang.Boolean isSecondaryEnabled = this.isSecondaryEnabled;
    
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSecondaryEnabled = false;
        // Each mask is the value's own bit plus 0x20, so a value is recomputed when it changed or
        // on a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null value hides the views instead
            // of throwing.
            androidxDatabindingViewDataBindingSafeUnboxIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsSecondaryEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isSecondaryEnabled);
        }
    
        if ((dirtyFlags & 0x24L) != 0) {
            adapters.TextBindingAdapters.bindText(this.titleView, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: setIsVisible(null) sets 0x1, which passes 0x21, unboxes to false and hides
            // both buttons; the text views are left alone because 0x4, 0x8 and 0x10 are clear.
            app.view.util.ViewUtils.setVisible(this.primaryButton, androidxDatabindingViewDataBindingSafeUnboxIsVisible);
            app.view.util.ViewUtils.setVisible(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxIsVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            app.view.util.ViewUtils.setVisible(this.buttonContainer, androidxDatabindingViewDataBindingSafeUnboxIsSecondaryEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            adapters.TextBindingAdapters.bindText(this.captionView, thirdLabel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            adapters.TextBindingAdapters.bindText(this.footerView, firstLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the value was not taken; a value of the
        // wrong type for a known id fails the cast with ClassCastException.
        if (185 == variableId) {
            setCaption((String) variable);
        } else if (14 == variableId) {
            setTitle((String) variable);
        } else if (167 == variableId) {
            setIsEnabled((Boolean) variable);
        } else if (166 == variableId) {
            setIsVisible((Boolean) variable);
        } else if (187 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
