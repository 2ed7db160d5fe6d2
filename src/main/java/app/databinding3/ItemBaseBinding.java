/*
 * Declares five views (two icons, two text views and a root layout) together with a
 * ReceivedMessageViewState field. The views are fixed at construction, and only subclasses
 * implement setItemState.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.actions.ReceivedChatMessageItem;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    /**
     * Not final and not assigned here, so it stays null until a subclass sets it.
     */
    public ReceivedChatMessageItem.ReceivedMessageViewState mItemState;
    public final TextView referenceText;
    public final TextView responseText;
    public final ConstraintLayout rootLayout;
    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconEnd, AppCompatImageView iconStart, ConstraintLayout rootLayout, TextView referenceText, TextView responseText) {
        super(bindingComponent, root, localFieldCount);
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.rootLayout = rootLayout;
        this.referenceText = referenceText;
        this.responseText = responseText;
    }

    public abstract void setItemState(ReceivedChatMessageItem.ReceivedMessageViewState itemState);
}
