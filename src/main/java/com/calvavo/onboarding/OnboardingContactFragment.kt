/*
 * Runs on the onboarding activity's shared OnboardingViewModel. When the binding is created, it
 * copies the navigation arguments into the state, attaches the phone field's text and
 * editor-action listeners and the button listeners, and builds the terms line with two clickable,
 * coloured links. It then follows the whole state through ValidationStateRenderer, and the OTP
 * request and user creation results through their handlers, all tied to the view's lifecycle. Each
 * resume resets the analytics user.
 */
package com.calvavo.onboarding

import android.os.Bundle
import android.text.SpannableString
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.advisor.progress.ScreenClickListener
import app.advisor.progress.TaggedClickListener
import app.databinding2.SignupFormBinding
import app.fragments.ViewClickListener
import app.navigation.Screen
import app.onboarding.BaseContactBindingFragment
import app.onboarding.ContactArgsStateUpdate
import app.onboarding.ContactOtpResultHandler
import app.onboarding.ContactPrivacyPolicyAction
import app.onboarding.ContactTextWatcher
import app.onboarding.CreateUserResultHandler
import app.onboarding.OnboardingAnalytics
import app.onboarding.OnboardingContactFragmentArgs
import app.onboarding.OnboardingEditorActionListener
import app.onboarding.OnboardingViewState
import app.onboarding.TermsClickHandler
import app.onboarding.ValidationStateRenderer
import app.view.enableLinkMovement
import app.view.setClickableSpan
import app.view.setColorSpan
import com.calvavo.R
import java.util.HashMap
import javax.inject.Inject

/**
 * Phone entry of the onboarding (phone login on) and of the phone edit from settings or profile: the
 * number typed is kept without spaces, the 18+ box is toggled from its row, submit asks for an OTP and
 * goes on to validation; the secondary button continues without a phone number.
 * Written from its helpers: ContactTextWatcher, OnboardingEditorActionListener 0, ViewClickListener 13,
 * TaggedClickListener 11, ScreenClickListener 15, ValidationStateRenderer, ContactOtpResultHandler,
 * CreateUserResultHandler, TermsClickHandler, ContactPrivacyPolicyAction, ContactArgsStateUpdate.
 */
class OnboardingContactFragment :
    BaseContactBindingFragment<SignupFormBinding>(R.layout.fragment_onboarding_contact) {

    /**
     * Scoped to the activity, so the state set here is the same state the other onboarding screens
     * read and write.
     */
    val viewModel: OnboardingViewModel by activityViewModels()
    val navArgs: OnboardingContactFragmentArgs by navArgs()
    override fun getScreen(): Screen = Screen.OnboardingContact

    @Inject
    lateinit var analyticsLogger: OnboardingAnalytics

    /**
     * Starts disabled, so back presses pass it by until isEnabled turns true; while it is enabled,
     * it takes the back press and only logs the exit event.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val properties = HashMap<String, Any>()
            properties["source_screen"] = "app.onboarding.contact"
            properties["destination_screen"] = "app.onboarding.intro"
            analyticsLogger.analyticsRepository.logEvent("screen_exit", properties)
        }
    }

    override fun onBindingCreated(binding: SignupFormBinding, savedInstanceState: Bundle?) {
        // Registered with the fragment as its lifecycle owner, so the dispatcher removes the
        // callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        // The arguments go into the state before the observers further down subscribe.
        viewModel.setState(ContactArgsStateUpdate(navArgs))

        with(binding) {
            phoneInput.addTextChangedListener(ContactTextWatcher(this@OnboardingContactFragment))
            phoneInput.setOnEditorActionListener(OnboardingEditorActionListener(this@OnboardingContactFragment, this, 0))
            proceedButton.setOnClickListener(ViewClickListener(this@OnboardingContactFragment, this, 13))
            secondaryButton.setOnClickListener(ScreenClickListener(this@OnboardingContactFragment, this, 15))
            termsTitleView.setOnClickListener(TaggedClickListener(this, this@OnboardingContactFragment, 11))

            // The title resource is a format string whose first two placeholders take the terms
            // and privacy labels, in that order.
            val source = getString(R.string.privacy_and_terms_title).format(
                getString(R.string.terms_of_service),
                getString(R.string.privacy_policy)
            )
            val spannableString = SpannableString(source)
            val boldColor = ContextCompat.getColor(requireContext(), R.color.textColorPrimaryInverse)
            // The same label strings are used again below to colour the parts that were made
            // clickable here.
            spannableString.setClickableSpan(getString(R.string.terms_of_service), TermsClickHandler(this@OnboardingContactFragment))
            spannableString.setClickableSpan(getString(R.string.privacy_policy), ContactPrivacyPolicyAction(this@OnboardingContactFragment))
            spannableString.setColorSpan(getString(R.string.terms_of_service), boldColor)
            spannableString.setColorSpan(getString(R.string.privacy_policy), boldColor)
            // A TextView passes taps to ClickableSpans only through a link movement method, and
            // the two spans above depend on it.
            termsTitleView.enableLinkMovement()
            termsTitleView.text = spannableString
        }

        // The view's lifecycle owner stops these observers in onDestroyView, so they never touch a
        // binding whose view is gone.
        viewModel.observeState(viewLifecycleOwner, ValidationStateRenderer(binding))
        // The OTP request and the user creation results are followed separately, each by its own
        // handler that gets this fragment.
        viewModel.observeAsync(viewLifecycleOwner, OnboardingViewState::generateOTP, ContactOtpResultHandler(this))
        viewModel.observeAsync(viewLifecycleOwner, OnboardingViewState::createUserState, CreateUserResultHandler(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, not only on the first
        // show.
        analyticsLogger.resetAnalyticsUser()
    }

    companion object {
        /**
         * Both names hold the value 0, so changing DEFAULT_FLAGS also changes defaultFlags.
         */
        const val DEFAULT_FLAGS = 0
        const val defaultFlags = DEFAULT_FLAGS
    }
}
