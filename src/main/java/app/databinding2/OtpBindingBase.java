/*
 * Declares the one-time-code screen's views and its OnboardingViewState variable for the concrete
 * binding to fill, with setUiState left abstract so the subclass can mark its dirty bit. The
 * constructor stores the code input, the two text views, the submit button, the resend text and
 * the header. titleText takes the parameter named for the description and subtitleText the one
 * named for the title. The text view named for a code not received and the plain view are passed
 * in but given no field.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.onboarding.OnboardingViewState;

public abstract class OtpBindingBase extends ViewDataBinding {

    public final TextInputEditText otpInput;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final MaterialButton submitButton;
    public final AppCompatTextView resendButton;
    public final HeaderBindingBase header;
    public OnboardingViewState state;

    public OtpBindingBase(Object _bindingComponent, View _root, int _localFieldCount, HeaderBindingBase header,
                             TextInputEditText editOtpNumber, AppCompatTextView txtDescription, AppCompatTextView txtTitle,
                             MaterialButton btnSubmit, AppCompatTextView txtDidntReceive, AppCompatTextView txtNotReceive,
                             View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.otpInput = editOtpNumber;
        this.titleText = txtDescription;
        this.subtitleText = txtTitle;
        this.submitButton = btnSubmit;
        this.resendButton = txtNotReceive;
    }

    public abstract void setUiState(OnboardingViewState state);
}
