/*
 * Binds the personal-details intro screen. One nullable selected flag decides continueBtn's
 * visibility. A full pass turns on nested scrolling and over-scroll, fills the subtitle from a
 * string resource and sets the included heading's label. setSelected marks bit 0x2 and
 * invalidateAll sets 0x4, and executeBindings snapshots and clears these bits under the lock
 * before applying the matching views. The heading binding is invalidated, checked and executed
 * together with this one.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import app.databinding3.AbstractLabelBinding;
import app.view.util.ViewUtils;

public class PersonalDetailsIntroBinding extends PersonalDetailsIntroBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root, slot 0, includes the heading layout, and that binding goes into
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[]{"include_item_heading_h2"},
            new int[]{5},
            new int[]{R.layout.include_item_heading_h2});
        // Only the continue_btn view is found by id, into slot 6. The other views are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continue_btn, 6);
    }
    
    public PersonalDetailsIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Holding data-binding dirty flags
    public long mDirtyFlags = -1L;
    private PersonalDetailsIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot mapping: 3 is content, 6 is backButton, 1 is icon, 4 is continueBtn, 2 is subtitle
        // and 5 is heading.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (MaterialButton) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[2]
            , (AbstractLabelBinding) bindings[5]
        );
        // Clears the layout tags that mapBindings matched, now that the views are held in fields.
        this.content.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.continueBtn.setTag(null);
        this.subtitle.setTag(null);
        // Connects the included heading and lets the root view return this binding on lookup.
        setContainedBinding(this.heading);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x4 so that the first pass performs the one-time setup as well as the visibility.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setter that runs later re-marks its bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        // Stays null unless a full pass is pending. It is read and used only inside the 0x4 block.
        java.lang.String subtitleSubtitleGetResourcesGetStringRId_personal_details_intro_subtitle = null;
        boolean selectedBoolean = false;

        // Mask 0x6 covers setSelected (0x2) and a full pass (0x4). A null mSelected leaves the
        // value false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (selected != null) {
                    // read selected
                    selectedBoolean = selected;
                }
        }
        // Only invalidateAll sets bit 0x4, so the subtitle and heading text are loaded from
        // resources once per invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
                ViewUtils.enableNestedScrolling(this.content, true);
                ViewUtils.enableOverScroll(this.icon, true);
                subtitleSubtitleGetResourcesGetStringRId_personal_details_intro_subtitle = this.subtitle.getResources().getString(R.string.personal_details_intro_subtitle);
                this.subtitle.setText(subtitleSubtitleGetResourcesGetStringRId_personal_details_intro_subtitle);
                this.heading.setLabel(getRoot().getResources().getString(R.string.personal_details_intro_title));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setSelected(true) gives flags 0x2. 0x2 & 0x6 is non-zero, so continueBtn
            // receives true, and 0x2 & 0x4 is zero, so the text is not reloaded.
            ViewUtils.setVisible(this.continueBtn, selectedBoolean);
        }
        // Runs after heading.setLabel so that the new label is applied in this same pass.
        executeBindingsOn(heading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included heading may still have work even when this binding's flags are zero.
        if (heading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, which both masks include, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x4L;
        }
        heading.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Records bit 0x2, notifies id 80 (the id setVariable accepts) and requests a rebind.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included heading on the same lifecycle owner.
        heading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 80. Any other id returns false so the caller knows it was not applied.
        if (80 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
