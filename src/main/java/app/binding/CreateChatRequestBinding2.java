/*
 * Declares the fields and accessors shared by the create chat request binding: a button, a flow
 * container for issues, a loader, a nested steps-title binding, the current request state and a
 * click listener. Subclasses implement the setters. getRequestState and getChatRequest both read
 * the same chatRequest field.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.chatrequest.ChatRequestViewState;

import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

public abstract class CreateChatRequestBinding2 extends ViewDataBinding {
    public final MaterialButton button;

    public ChatRequestViewState chatRequest;

    public View.OnClickListener clickListener;

    public final FlowLayout issuesContainer;

    public final ProgressBar loader;

    /**
     * This is a nested binding, so the subclass must invalidate it and run it with its own views.
     */
    public final TwoLineBindingBase includeSteps;


    /**
     * The image view argument only fills its position in the call; no field keeps it.
     */
    public CreateChatRequestBinding2(Object component, View view, int I,
                                     MaterialButton materialButton, AppCompatImageView appCompatImageView,
                                     FlowLayout flowLayout, ProgressBar progressBar,
                                     TwoLineBindingBase includeStepsTitle) {
        super(component, view, I);
        this.button = materialButton;
        this.issuesContainer = flowLayout;
        this.loader = progressBar;
        this.includeSteps = includeStepsTitle;


    }

    public abstract void setOnClick(View.OnClickListener clickListener);

    public abstract void setRequestState(ChatRequestViewState chatRequest);
    public abstract void setChatRequest(ChatRequestViewState chatRequest);

    public View.OnClickListener getOnClick() {
        return clickListener;
    }

    public ChatRequestViewState getRequestState() {
        return chatRequest;
    }

    public ChatRequestViewState getChatRequest() {
        return chatRequest;
    }
}
