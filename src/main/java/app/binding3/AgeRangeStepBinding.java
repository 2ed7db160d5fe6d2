/*
 * Binds the age-range step screen: two nullable Boolean inputs decide whether a progress bar and
 * an option button are visible, and a full pass also turns on nested scrolling and over-scroll and
 * sets the included heading's label from a string resource. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits and clears
 * them under the lock, and applies only the views whose bits are set. The bits are 0x4 for
 * isSaving, 0x8 for isPersonalisedFlag and 0x10 for everything. The included heading binding is
 * invalidated, checked and executed along with this one.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import app.databinding3.AbstractLabelBinding;
import app.view.util.ViewUtils;
import personalinfo.PersonalInfoViewState;

public class AgeRangeStepBinding extends AbstractMantraHeadingBinding  {

    /**
     * Tells mapBindings that the root, slot 0, includes include_item_heading_h2 and that its
     * binding goes into slot 5. The count 8 must match the slot count passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[]{"include_item_heading_h2"},
            new int[]{5},
            new int[]{R.layout.include_item_heading_h2});
        // These views have ids but no binding tags, so they are found by id and placed in slots 6
        // and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.continue_btn, 7);
    }
    
    public AgeRangeStepBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an 8-slot array: 0 is the root
        // ConstraintLayout, 1 to 4 are the tagged views, 5 is the heading binding, 6 is the
        // RecyclerView and 7 is the view with id continue_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Holding data-binding dirty flags
    public long mDirtyFlags = -1L;
    // The tagged views under this binding's names for the base's fields (slots 2, 4, 1 and 3).
    private final LinearLayout content = container;
    private final ProgressBar progressOne = progress;
    private final ProgressBar progressTwo = progressBar;
    private final MaterialButton optionOne = addButton;
    private AgeRangeStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, but onFieldChange reacts to none, so only the setters
        // trigger rebinds.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2], (MaterialButton) bindings[7], (ProgressBar) bindings[4]
            , (ProgressBar) bindings[1], (RecyclerView) bindings[6], (MaterialButton) bindings[3]
            , (AbstractLabelBinding) bindings[5]
        );
        // Clears the layout tags that mapBindings matched, so they are not mistaken for bindings
        // later.
        this.content.setTag(null);
        this.progressOne.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressTwo.setTag(null);
        this.optionOne.setTag(null);
        // Registers the included heading as a contained binding of this one, so the two are
        // handled together.
        setContainedBinding(this.heading);
        // Lets a later lookup on the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x10 so that the first pass also runs the one-time scrolling and label
        // bindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock. A setter that runs after this
        // point sets its bit again and asks for another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSaving = this.isSaving;
        java.lang.Boolean isPersonalised = isPersonalisedFlag;
        boolean isSavingBoolean = false;
        boolean isPersonalisedBoolean = false;

        // Mask 0x14 means either setSaving ran (0x4) or a full pass is due (0x10). A null isSaving
        // stays false.
        if ((dirtyFlags & 0x14L) != 0) {
                if (isSaving != null) {
                    // read isSaving
                    isSavingBoolean = isSaving;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (isPersonalised != null) {
                    // read isPersonalised
                    isPersonalisedBoolean = isPersonalised;
                }
        }
        // Only a full invalidation (0x10) reaches this block, so scrolling setup and the heading
        // text run once and not on every flag change.
        if ((dirtyFlags & 0x10L) != 0) {
                ViewUtils.enableNestedScrolling(this.content, true);
                ViewUtils.enableOverScroll(this.progressTwo, true);
                this.heading.setLabel(getRoot().getResources().getString(R.string.title_step_age_range));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: after setPersonalisedFlag(true) alone the flags are 0x8. 0x8 & 0x18 is
            // non-zero, so progressOne is updated, while 0x8 & 0x14 is zero, so optionOne is left
            // untouched.
            ViewUtils.setVisible(this.progressOne, isPersonalisedBoolean);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewUtils.setVisible(this.optionOne, isSavingBoolean);
        }
        // Runs the heading's own pending bindings after its label was set above.
        executeBindingsOn(heading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit either in this binding's flags or in the included heading's
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (heading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is inside every mask in executeBindings, so
                // any earlier bits are covered anyway.
                mDirtyFlags = 0x10L;
        }
        heading.invalidateAll();
        requestRebind();
    }

    @Override
    public void setHeadingItem(@Nullable PersonalInfoViewState HeadingItem) {
    }
    @Override
    public void setSaving(@Nullable java.lang.Boolean IsSaving) {
        // Stores the value, marks bit 0x4, notifies id 80 (the same id setVariable maps here) and
        // schedules a rebind.
        this.isSaving = IsSaving;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setPersonalisedFlag(@Nullable java.lang.Boolean IsPersonalised) {
        // Same pattern as setSaving, using bit 0x8 and id 86.
        this.isPersonalisedFlag = IsPersonalised;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included heading so both bindings share it.
        heading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not applied.
        if (200 == variableId) {
            setHeadingItem((PersonalInfoViewState) variable);
        } else if (80 == variableId) {
            setSaving((java.lang.Boolean) variable);
        } else if (86 == variableId) {
            setPersonalisedFlag((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }
}
