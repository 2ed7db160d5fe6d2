/*
 * Binds two Boolean values from DualTextBinding's first and second fields to a ConstraintLayout
 * container, and writes text to two TextViews. It has no setters, and setVariable accepts no id,
 * so a pass runs only after invalidateAll. executeBindings then reads the fields, unboxes them and
 * passes them to ViewUtils helpers.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvavo.R;

import app.view.util.ViewUtils;

public class BooleanTextBinding extends DualTextBinding {
    /**
     * Bit mask of pending work that starts with all bits set. invalidateAll in the constructor
     * then replaces it with 0x10, the full-rebind bit.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout container;

    public BooleanTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: index 0 is the root container, and 1 and 2 are the two
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BooleanTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        ((TextView) this.firstView).setTag(null);
        ((TextView) this.secondView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made while views update
        // marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both casts throw ClassCastException unless first and second hold a Boolean or null.
        Boolean flag = (Boolean) this.first;
        Boolean dark = (Boolean) this.second;
        String firstText = null;
        java.lang.String secondText = null;

        // Each mask pairs one value bit with the full-rebind bit 0x10. This class never raises 0x1
        // to 0x8, so every branch below runs only on a full rebind.
        long dirtyFlagsOr0x11L = dirtyFlags & 0x11L;
        long dirtyFlagsOr0x12L = dirtyFlags & 0x12L;

        boolean flag1 = false;
        if (dirtyFlagsOr0x12L != 0) {
            // safeUnbox turns a null Boolean into false.
            flag1 = safeUnbox(flag);
        }
        long dirtyFlagsOr0x14L = dirtyFlags & 0x14L;

        boolean dark1 = false;
        if (dirtyFlagsOr0x14L != 0) {
            dark1 = safeUnbox(dark);
        }
        long dirtyFlagsOr0x18L = dirtyFlags & 0x18L;

        if (dirtyFlagsOr0x14L != 0) {

            ViewUtils.enableOverScroll(this.container, dark1);
        }
        if (dirtyFlagsOr0x12L != 0) {

            ViewUtils.enableScrollingHelper(this.container, flag1);
        }
        if (dirtyFlagsOr0x11L != 0) {

            // firstText and secondText are never assigned, so both views receive null text on each
            // full rebind.
            ViewUtils.setVisibleIfNotNull((TextView) this.firstView, firstText);
            TextViewBindingAdapter.setText((TextView) this.firstView, firstText);
        }
        if (dirtyFlagsOr0x18L != 0) {

            TextViewBindingAdapter.setText((TextView) this.secondView, secondText);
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
