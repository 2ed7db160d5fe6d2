/*
 * Holds the view references and bindable variables for a feedback screen's data binding. The
 * fields are the app bar, input field, included loader binding, submit button and two text views.
 * A concrete subclass supplies the views after mapping the layout. Its setters store into
 * mSubtitle and mSubmitEnabled and then schedule a rebind.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.commonui.JMAppBar;

import app.databinding3.LoaderLayoutBinding;

public abstract class FeedbackBinding extends ViewDataBinding {
    public final JMAppBar appBar;
    public final TextInputEditText feedbackInput;
    public final LoaderLayoutBinding progressLoader;
    public final MaterialButton submitButton;
    /**
     * Last value given to setSubtitle. The subclass shows messageView only while this is null.
     */
    public String mSubtitle;
    public Boolean mSubmitEnabled;
    public final TextView titleView;
    public final TextView messageView;
    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, JMAppBar appBar, TextInputEditText feedbackInput, LoaderLayoutBinding progressLoader, MaterialButton submitButton, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.feedbackInput = feedbackInput;
        this.progressLoader = progressLoader;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
    public abstract void setSubtitle(String subtitle);
    public abstract void setSubmitEnabled(Boolean submitEnabled);
}
