package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding a button, a FlowLayout for chips and an included footer bar. Subclasses implement
 * the click-listener and chip-state setters.
 */
public abstract class FlowButtonsBaseBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;
    public final com.nex3z.flowlayout.FlowLayout chipsContainer;
    /**
     * This is a nested binding. Other includes in this package get invalidation, pending checks
     * and the lifecycle owner forwarded explicitly.
     */
    public final TwoLineBindingBase footerBar;
    protected android.view.View.OnClickListener clickListener;
    protected app.chatrequest.ChatRequestViewState chips;

    public FlowButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.google.android.material.button.MaterialButton button ,com.nex3z.flowlayout.FlowLayout chipsContainer ,androidx.appcompat.widget.AppCompatImageView iconView
        ,TwoLineBindingBase footerBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.chipsContainer = chipsContainer;
        this.footerBar = footerBar;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setChips(@Nullable app.chatrequest.ChatRequestViewState Chips);

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public app.chatrequest.ChatRequestViewState getChips() {
        return chips;
    }
}
