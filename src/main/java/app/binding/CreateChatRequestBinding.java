/*
 * Binds a title, subtitle, summary, button label and click listener onto a card that includes a
 * header layout with its own binding. Setters store a value, set one dirty bit and request a pass.
 * executeBindings updates only the views whose bit is set, hides the title and subtitle when their
 * text is empty, hands the listener to the header binding and then runs the header's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the header binding,
 * keeping the two in step.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CreateChatRequestBinding extends CreateChatRequestBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all; the header include sits at index 5, under the root at index
        // 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"header_create_chat_request"},
            new int[] {5},
            new int[] {com.calvavo.R.layout.header_create_chat_request});
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by id at index 6.
        sViewsWithIds.put(com.calvavo.R.id.iv_image, 6);
    }
    // status bits
    public long mDirtyFlags = -1L;
    
    public CreateChatRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreateChatRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes subtitleView and index 2 titleView; the order must follow the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
            ,(com.google.android.material.button.MaterialButton) bindings[4]
            ,(app.databinding3.TextActionBinding) bindings[5]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[6]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        this.actionButton.setTag(null);
        // Registers the header binding as a child of this one.
        setContainedBinding(this.headerBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x2 click listener, 0x4 summary, 0x8 subtitle, 0x10 button label, 0x20
                // title and 0x40 full rebind.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the header, so a full rebind redraws both layouts.
        headerBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts as pending here, since executeBindings runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so both bindings observe the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The subtitle is kept in mDesc1, the summary in mDesc2 and the button label in mDesc3;
        // executeBindings reads them under those names.
        this.mDesc1 = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable String Summary) {
        this.mDesc2 = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.mDesc3 = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String desc2 = mDesc2;
        java.lang.String desc1 = mDesc1;
        java.lang.String desc3 = mDesc3;
        java.lang.String title = mTitle;
    
        boolean titleNotEmpty = false;
        boolean desc1NotEmpty = false;
        if ((dirtyFlags & 0x48L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so either one hides the subtitle.
            desc1NotEmpty = !TextUtils.isEmpty(desc1);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            titleNotEmpty = !TextUtils.isEmpty(title);
        }
    
        if ((dirtyFlags & 0x60L) != 0) {
            // Example: setTitle("") sets 0x20; both 0x60 checks pass, titleView gets "" and is
            // then hidden because titleNotEmpty is false.
            adapters.TextBindingAdapters.bindText(this.titleView, title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            app.view.util.ViewUtils.setVisible(this.titleView, titleNotEmpty);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            adapters.TextBindingAdapters.bindText(this.summaryView, desc2);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            adapters.TextBindingAdapters.bindText(this.actionButton, desc3);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // The listener goes to the header binding, not to a view in this layout.
                headerBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            adapters.TextBindingAdapters.bindText(this.subtitleView, desc1);
            app.view.util.ViewUtils.setVisible(this.subtitleView, desc1NotEmpty);
        }
        // Runs last, so the header's pass already sees the listener handed over earlier in this
        // same pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 187 routes to setSubtitle in this binding; other bindings accept the same id for
        // their own setters.
        if (38 == variableId) {
            setTitle((String) variable);
        } else if (124 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (187 == variableId) {
            setSubtitle((String) variable);
        } else if (29 == variableId) {
            setSummary((String) variable);
        } else if (31 == variableId) {
            setButtonLabel((String) variable);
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
