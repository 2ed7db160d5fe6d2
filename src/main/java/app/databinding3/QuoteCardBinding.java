/*
 * Binds a dialog layout that has no variables of its own and passes all binding work to two
 * included layouts. mapBindings uses sIncludes to create the child bindings for the quote card
 * (slot 1) and the rating section (slot 2), and uses sViewsWithIds for ten other views. The
 * constructor registers both children, and executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each forward to them.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

public class QuoteCardBinding extends QuoteCardBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public QuoteCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private QuoteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[3], (AppCompatButton) bindings[11],
                (AppCompatButton) bindings[10], (AppCompatButton) bindings[9], (Group) bindings[8],
                (Group) bindings[12], (AppCompatImageView) bindings[4], (RatingBinding) bindings[2],
                (QuoteTabsBaseBinding) bindings[1], (MaterialTextView) bindings[7], (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[5]);
        this.mDirtyFlags = -1;
        ViewDataBinding npsBinding = this.npsLayout;
        // Marks each child as contained, so a rebind the child requests is forwarded to this
        // binding instead of being scheduled on its own.
        if (npsBinding != null) {
            setContainedBinding(npsBinding);
        }
        ViewDataBinding quoteCardBinding = this.quoteCardLayout;
        if (quoteCardBinding != null) {
            setContainedBinding(quoteCardBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        // Clearing this binding's own bit and executing both children is the whole pass, since
        // this binding writes no views itself.
        executeBindingsOn(this.quoteCardLayout);
        executeBindingsOn(this.npsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The quote card is checked first; the nps child is asked only when the quote card has
        // nothing pending.
        return this.quoteCardLayout.hasPendingBindings() ? true : this.npsLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        // Children are invalidated before this binding's pass is requested, so that pass finds
        // work in both.
        this.quoteCardLayout.invalidateAll();
        this.npsLayout.invalidateAll();
        requestRebind();
    }

    static {
        // 13 slots: slot 0, the root, includes layout_quote_card at slot 1 and layout_nps at slot
        // 2, and slots 3 to 12 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_quote_card", "layout_nps"}, new int[]{1, 2},
                new int[]{R.layout.layout_quote_card, R.layout.layout_nps});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.img_heart, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.tv_emotion, 7);
        sViewsWithIds.put(R.id.grp_nps, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
        sViewsWithIds.put(R.id.btn_share, 10);
        sViewsWithIds.put(R.id.btn_inspire, 11);
        sViewsWithIds.put(R.id.grp_share_and_inspire, 12);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Children get the same owner, so lifecycle-aware bindings inside them follow this
        // binding's lifecycle.
        this.quoteCardLayout.setLifecycleOwner(owner);
        this.npsLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
