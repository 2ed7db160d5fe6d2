/*
 * Runs the sign-up one-time-code screen. It puts the email from the navigation arguments into the
 * view model, then observes state and watches code input. It connects the back and resend buttons
 * and observes two separate event streams, one for general events and one for results.
 */
package com.calvavo.betasignup

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import e9.EmailUpdate
import e9.OtpClickListener
import e9.OtpEvent
import e9.OtpEventObserver
import e9.OtpResult
import e9.OtpResultObserver
import e9.OtpStateObserver
import e9.OtpTextWatcher
import e9.ValidateOtpBaseFragment
import e9.ValidateSignUpOtpArgs
import f9.FragmentValidateOtpBinding

@AndroidEntryPoint
internal class ValidateSignUpOtpFragment : ValidateOtpBaseFragment(layoutRes = R.layout.fragment_validate_otp) {
    private val viewModel: ValidateSignUpOtpViewModel by viewModels()
    private val args: ValidateSignUpOtpArgs by navArgs()

    override fun FragmentValidateOtpBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // The email is pushed into state each time the binding is created, before the state
        // observer is registered.
        viewModel.setState(EmailUpdate(args.email))
        observeState(viewModel, OtpStateObserver(this))
        otpInputView.addTextChangedListener(OtpTextWatcher(this@ValidateSignUpOtpFragment))
        backButton.setOnClickListener(OtpClickListener(this@ValidateSignUpOtpFragment, 0))
        // Back and resend share OtpClickListener and differ only by the integer passed: 0 for back
        // and 1 for resend.
        resendButton.setOnClickListener(OtpClickListener(this@ValidateSignUpOtpFragment, 1))
        observeEvent(viewModel, OtpEvent, OtpEventObserver(this@ValidateSignUpOtpFragment))
        observeEvent(viewModel, OtpResult, OtpResultObserver(this@ValidateSignUpOtpFragment))
    }
}
