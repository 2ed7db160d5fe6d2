/*
 * Abstract binding for the chat-request criteria card. It holds the button, recycler, heading and
 * loading text views plus three included bindings. It also keeps the variables (click listener,
 * loading, premium, enabled, selected item, chat request) that subclass setters write before
 * requesting a rebind. ChatRequestAvailableBinding fills these fields and reads them back in its
 * executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chatrequest.ChatRequestViewState;
import app.databinding3.AbstractCriteriaBinding;
import app.databinding3.TextActionBinding;
import app.home.HomeViewState;
import com.google.android.material.button.MaterialButton;

public abstract class CriteriaBindingBase extends ViewDataBinding {

    public final MaterialButton button;
    public final TextActionBinding textAction;
    public final ErrorStateBinding errorState;
    public final RecyclerView recycler;
    public final AppCompatTextView headingText;
    public final AppCompatTextView loadingText;
    public final AbstractCriteriaBinding criteriaBinding;

    /**
     * Protected, so subclasses and this package can assign it; other callers read it through
     * getClickListener.
     */
    protected View.OnClickListener clickListener;
    public Boolean loadingState;
    public Boolean premiumState;
    public HomeViewState selectedItem;
    public Boolean enabledState;
    public ChatRequestViewState chatRequest;

    /**
     * Stores the views and included bindings exactly as the subclass casts them out of its
     * mapBindings array; localFieldCount goes to ViewDataBinding unchanged.
     */
    public CriteriaBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier barrier, MaterialButton button,
                               TextActionBinding textAction, AppCompatImageView image, ErrorStateBinding errorState,
                               RecyclerView recycler, AppCompatTextView headingText, AppCompatTextView loadingText, AbstractCriteriaBinding criteriaBinding) {
        super(bindingComponent, root, localFieldCount);

        this.button = button;
        this.textAction = textAction;
        this.errorState = errorState;
        this.recycler = recycler;
        this.headingText = headingText;
        this.loadingText = loadingText;
        this.criteriaBinding = criteriaBinding;
    }

    /**
     * In ChatRequestAvailableBinding, these setters store the value, set one dirty bit, notify the
     * matching property id and request a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setHeading(String heading);

    public abstract void setEnabledState(Boolean state);

    public abstract void setLoadingState(Boolean state);

    public abstract void setSelectedItem(HomeViewState selectedItem);

    public abstract void setChatRequest(ChatRequestViewState chatRequest);

    public abstract void setPremiumState(Boolean state);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
