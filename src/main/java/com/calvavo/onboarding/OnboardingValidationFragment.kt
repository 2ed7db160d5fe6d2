/*
 * Shows the one-time-code entry screen: it focuses the code field, raises the keyboard, and routes
 * typing, the editor action, submit and resend to listener classes. onBindingCreated also
 * subscribes a state renderer and three async-result handlers. They cover verifying the code and
 * creating the user, verifying it and updating the phone number, and generating a new code.
 * onCreate switches the activity window to pan mode after saving the previous soft input mode, and
 * onDestroy restores that mode, so the two must stay paired.
 */
package com.calvavo.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.databinding2.OtpBindingBase
import app.fragments.ViewClickListener
import app.navigation.Screen
import app.onboarding.BaseValidationBindingFragment
import app.onboarding.ContactStateRenderer
import app.onboarding.OnboardingAnalytics
import app.onboarding.OnboardingEditorActionListener
import app.onboarding.OnboardingViewState
import app.onboarding.ValidationOtpResultHandler
import app.onboarding.ValidationOtpTextWatcher
import app.onboarding.VerifyOtpResultHandler
import app.onboarding.VerifyPhoneUpdateHandler
import app.advisor.progress.TaggedClickListener
import app.view.showKeyboard
import com.calvavo.R
import java.util.HashMap
import javax.inject.Inject

class OnboardingValidationFragment :
    BaseValidationBindingFragment<OtpBindingBase>(R.layout.fragment_onboarding_validation) {

    val viewModel: OnboardingViewModel by activityViewModels()
    override fun getScreen(): Screen = Screen.OnboardingValidation

    @Inject
    lateinit var analyticsLogger: OnboardingAnalytics

    /**
     * Null until onCreate runs. It stays null if the fragment had no activity or window then, and
     * in that case onDestroy restores nothing.
     */
    private var savedSoftInputMode: Int? = null
    /**
     * Created disabled, so it runs only once enabled, and it then logs an exit toward the contact
     * screen.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val properties = HashMap<String, Any>()
            properties["source_screen"] = "app.onboarding.validation"
            properties["destination_screen"] = "app.onboarding.contact"
            analyticsLogger.analyticsRepository.logEvent("screen_exit", properties)
        }
    }

    override fun onBindingCreated(binding: OtpBindingBase, savedInstanceState: Bundle?): Unit = with(binding) {
        requireActivity().onBackPressedDispatcher.addCallback(this@OnboardingValidationFragment, backPressCallback)
        otpInput.requestFocus()
        // The keyboard is requested only when the fragment has a root view, and the call is
        // skipped when no activity is attached.
        view?.let {
            activity?.showKeyboard(it)
        }
        otpInput.addTextChangedListener(
            ValidationOtpTextWatcher(fragment = this@OnboardingValidationFragment)
        )
        otpInput.setOnEditorActionListener(
            OnboardingEditorActionListener(
                this,
                this@OnboardingValidationFragment,
                1
            )
        )
        submitButton.setOnClickListener(ViewClickListener(this@OnboardingValidationFragment, this, 14))
        resendButton.setOnClickListener(TaggedClickListener(this@OnboardingValidationFragment, this, 13))
        viewModel.observeState(viewLifecycleOwner, ContactStateRenderer(this))
        // Each async property of OnboardingViewState gets its own handler, and all are registered
        // with the view's lifecycle owner rather than the fragment.
        viewModel.observeAsync(
            viewLifecycleOwner,
            OnboardingViewState::verifyOtpAndCreateUser,
            VerifyOtpResultHandler(this@OnboardingValidationFragment)
        )
        viewModel.observeAsync(
            viewLifecycleOwner,
            OnboardingViewState::verifyOtpAndUpdatePhoneNumber,
            VerifyPhoneUpdateHandler(this@OnboardingValidationFragment)
        )
        viewModel.observeAsync(
            viewLifecycleOwner,
            OnboardingViewState::generateOtp,
            ValidationOtpResultHandler(this@OnboardingValidationFragment)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remember the activity's soft input mode so it can be restored in onDestroy
        val activity: Activity? = activity
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Restores the mode saved in onCreate, and does nothing if no mode was saved or no
        // activity is attached by now.
        savedSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the same as on the other onboarding screens.
        analyticsLogger.resetAnalyticsUser()
    }

    companion object {
        const val defaultValue = 0
        const val DEFAULT_FLAGS = 0
    }
}
