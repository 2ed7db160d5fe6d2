/*
 * Binds a received chat message row. setItemState stores the view state, ORs bit 1 into the dirty
 * mask, notifies property 115 and requests a rebind. executeBindings then copies the state's
 * visibility flags, message and formatted time onto the row's views. invalidateAll sets bit 2, and
 * both bits fall inside mask 3, so either path refreshes the whole row. setVariable routes id 115
 * to setItemState and reports every other id as not set.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.actions.ReceivedChatMessageItem;
import app.view.util.ViewUtils;
import com.calvavo.R;

public class ImageTextItemBinding extends ItemBaseBinding {
    /**
     * Pending-update bits, consumed by executeBindings. After construction every shown access
     * happens under synchronized(this).
     */
    public long dirtyFlags;

    public final AppCompatImageView iconView;

    // The message and time texts (the base's reference and response texts) and the bound state.
    public final TextView labelText;
    public final TextView valueText;
    public ReceivedChatMessageItem.ReceivedMessageViewState itemState;

    public ImageTextItemBinding(DataBindingComponent component, View view) {
        // Seven slots in total: slots 1 to 4 and slot 6 go to the base class, slot 5 is the icon
        // shown for a starred state, and slot 0 is the root layout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null));
    }

    private ImageTextItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[5];
        this.iconView.setTag(null);
        // These names alias the base class's text views, so text set through either name lands on
        // the same widget.
        this.labelText = this.referenceText;
        this.valueText = this.responseText;
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called after every field is assigned, so the first pass finds all views; it sets bit 2,
        // which requests a full bind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The state is read once into a local, so the whole pass uses the same state object.
        ReceivedChatMessageItem.ReceivedMessageViewState state = this.itemState;
        String message = null;
        boolean showImageOnly = false;
        // bit 0 = item state changed, bit 1 = full invalidation
        long stateFlags = flags & 3L;
        boolean showText;
        boolean showImageWithText;
        String formattedTime;
        boolean isStar;
        // With a null state, every visibility value is false and both texts are null, and these
        // are still applied when bit 1 or 2 is pending.
        if (stateFlags != 0L && state != null) {
            isStar = state.isStar();
            showImageOnly = state.getShowImageOnly();
            message = state.getMessage();
            showText = state.getShowText();
            showImageWithText = state.getShowImageWithText();
            formattedTime = state.getFormattedTime();
        } else {
            formattedTime = null;
            isStar = false;
            showText = false;
            showImageWithText = false;
        }

        // Example: setItemState leaves the flags at 1, and 1 & 3 = 1, so all six view updates run
        // together.
        if (stateFlags != 0L) {
            ViewUtils.setVisible(this.iconStart, showImageOnly);
            ViewUtils.setVisible(this.iconEnd, showImageWithText);
            ViewUtils.setVisible(this.rootLayout, showText);
            ViewUtils.setVisible(this.iconView, isStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, formattedTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1 with bit 2, which still falls inside mask 3 and so
            // still binds the stored state.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setItemState(ReceivedChatMessageItem.ReceivedMessageViewState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // The field is assigned before the bit is set, so the pass that this call triggers
            // reads the new state.
            this.dirtyFlags |= 1L;
        }
        // 115 is the same id that setVariable accepts, so observers see the change whichever route
        // set it.
        this.notifyPropertyChanged(115);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Passing an object that is not a ReceivedMessageViewState makes the cast throw
        // ClassCastException.
        if (115 == variableId) {
            setItemState((ReceivedChatMessageItem.ReceivedMessageViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The received message's state, as the row reads it back. */
    public ReceivedChatMessageItem.ReceivedMessageViewState getItemState() {
        return itemState;
    }
}
