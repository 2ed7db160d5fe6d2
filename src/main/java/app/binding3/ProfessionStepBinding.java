/*
 * Binds the profession step screen. A nullable primary flag decides optionOne's visibility and,
 * negated, optionTwo's. A nullable secondary flag decides progressOne's. A full pass also sets up
 * scrolling and the heading label. The setters mark bits 0x2 and 0x4. invalidateAll sets 0x8,
 * which every mask in executeBindings includes. Views and flags are fields inherited from
 * ProfessionStepBindingBase.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import app.databinding3.AbstractLabelBinding;
import app.view.util.ViewUtils;

public class ProfessionStepBinding extends ProfessionStepBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root includes the heading layout, whose binding goes into slot 6, one
        // slot later than on the other step screens.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[]{"include_item_heading_h2"},
            new int[]{6},
            new int[]{R.layout.include_item_heading_h2});
        // Only the RecyclerView is found by id, into slot 7. The remaining views are located by
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    
    public ProfessionStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Holding data-binding dirty flags
    public long mDirtyFlags = -1L;
    private ProfessionStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 2 is content, 4 is optionTwo, 5 is progressOne, 1 is progressTwo, 7 is
        // recyclerView, 3 is optionOne and 6 is heading.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2], (MaterialButton) bindings[4], (ProgressBar) bindings[5]
            , (ProgressBar) bindings[1], (RecyclerView) bindings[7], (MaterialButton) bindings[3]
            , (AbstractLabelBinding) bindings[6]
        );
        // Clears the layout tags that mapBindings matched, including the one on optionTwo.
        this.content.setTag(null);
        this.optionTwo.setTag(null);
        this.progressOne.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressTwo.setTag(null);
        this.optionOne.setTag(null);
        // Links the included heading and makes this binding retrievable from its root view.
        setContainedBinding(this.heading);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x8 so that the first pass covers every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so a concurrent setter is handled either in
        // this pass or in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPrimary = mPrimaryFlag;
        java.lang.Boolean isSecondary = mSecondaryFlag;
        boolean isPrimaryBoolean = false;
        boolean isSecondaryBoolean = false;
        // Holds the negation of the primary flag and is filled in the same branch.
        boolean isPrimaryBooleanFalse = false;

        // Mask 0xa covers setPrimaryFlag (0x2) and a full pass (0x8). A null flag leaves
        // isPrimaryBoolean false, so isPrimaryBooleanFalse becomes true.
        if ((dirtyFlags & 0xaL) != 0) {
                if (isPrimary != null) {
                    // read isPrimary
                    isPrimaryBoolean = isPrimary;
                }
                // read !isPrimary
                isPrimaryBooleanFalse = ViewDataBinding.safeUnbox(!isPrimaryBoolean);
        }
        // Mask 0xc covers setSecondaryFlag (0x4) and a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
                if (isSecondary != null) {
                    // read isSecondary
                    isSecondaryBoolean = isSecondary;
                }
        }
        // Reached only after invalidateAll, since no setter sets bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
                ViewUtils.enableNestedScrolling(this.content, true);
                ViewUtils.enableOverScroll(this.progressTwo, true);
                this.heading.setLabel(getRoot().getResources().getString(R.string.title_step_profession));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The two option buttons receive opposite values. With primary true, optionOne gets
            // true and optionTwo gets false. With primary false or null, the values are the other
            // way round.
            ViewUtils.setVisible(this.optionTwo, isPrimaryBooleanFalse);
            ViewUtils.setVisible(this.optionOne, isPrimaryBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setSecondaryFlag(true) gives flags 0x4. Only this 0xc branch runs, and both
            // option buttons keep their current state.
            ViewUtils.setVisible(this.progressOne, isSecondaryBoolean);
        }
        // The included heading applies its pending bindings after its label was set.
        executeBindingsOn(heading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included heading also counts.
        if (heading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. That bit matches all masks, so the whole
                // layout is rebound.
                mDirtyFlags = 0x8L;
        }
        heading.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPrimaryFlag(@Nullable java.lang.Boolean PrimaryFlag) {
        // Marks bit 0x2, notifies id 80 (the id setVariable routes here) and requests a rebind.
        this.mPrimaryFlag = PrimaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setSecondaryFlag(@Nullable java.lang.Boolean SecondaryFlag) {
        // Marks bit 0x4 and notifies id 86.
        this.mSecondaryFlag = SecondaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        heading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 80 or 86.
        if (80 == variableId) {
            setPrimaryFlag((java.lang.Boolean) variable);
        } else if (86 == variableId) {
            setSecondaryFlag((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
