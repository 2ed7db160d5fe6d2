/*
 * Binds a two-text layout through a dirty-bit mask. Construction maps three slots (the root and
 * two text views), tags the root with this binding and invalidates, which sets bit 16.
 * executeBindings snapshots and clears the mask, reads first and second as Booleans, and applies
 * each update group whose mask shares a bit with the pending flags. All four group masks include
 * 16, so a full invalidation runs every group.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import app.view.util.ViewUtils;

public class DualTextBindingImpl extends DualTextBinding {

    public long dirtyFlags = -1;

    public final ConstraintLayout root;

    public DualTextBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private DualTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 becomes firstView and slot 1 becomes secondView. The base class stores them as
        // Object, so each later use casts them back to TextView.
        super(component, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        ((TextView) this.firstView).setTag(null);
        ((TextView) this.secondView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These casts run on every pass even when the related bits are clear, so a non-Boolean
        // value in first or second throws ClassCastException here.
        Boolean firstFlag = (Boolean) this.first;
        Boolean secondFlag = (Boolean) this.second;
        long firstTextFlags = 17L & flags;
        boolean secondValue = false;
        long firstFlagFlags = 18L & flags;
        // safeUnbox maps a null Boolean to false, so an unset flag passes false to the root-layout
        // helper.
        boolean firstValue = firstFlagFlags != 0L ? ViewDataBinding.safeUnbox(firstFlag) : false;

        long secondFlagFlags = 20L & flags;
        if (secondFlagFlags != 0L) {
            secondValue = ViewDataBinding.safeUnbox(secondFlag);
        }

        // Example: with the flags at 16 after invalidateAll, 16 & 24 = 16, so the second text is
        // updated as well.
        long secondTextFlags = flags & 24L;
        if (secondFlagFlags != 0L) {
            ViewUtils.enableOverScroll(this.root, secondValue);
        }

        if (firstFlagFlags != 0L) {
            ViewUtils.enableScrollingHelper(this.root, firstValue);
        }

        if (firstTextFlags != 0L) {
            ViewUtils.setVisibleIfNotNull((TextView) this.firstView, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.firstView, (String) null);
        }

        if (secondTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.secondView, (String) null);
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
            // Bit 16 is part of every group mask (17, 18, 20 and 24), so setting it alone triggers
            // a full rebind.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
