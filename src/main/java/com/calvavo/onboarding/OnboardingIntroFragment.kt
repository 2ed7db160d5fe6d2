/*
 * Shows the onboarding intro screen with a progress bar that animates to full over three seconds,
 * then routes the user onward through proceedToNextScreen. onBindingCreated clears loading in the
 * shared view model, subscribes a state observer and starts the animator. It hands that same
 * animator to both its update listener and the message view's click listener. proceedToNextScreen
 * reads the phone-login flag once to choose between the contact screen and the disclaimer screen.
 * It then navigates and logs a primary-CTA event with the chosen route.
 */
package com.calvavo.onboarding

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding2.ProgressDialogBinding
import app.navigation.Screen
import app.onboarding.BaseIntroBindingFragment
import app.onboarding.ClearLoadingReducer
import app.onboarding.OnboardingStateObserver
import app.onboarding.OnboardingAnalytics
import app.onboarding.OnboardingAnimationListener
import app.onboarding.OnboardingClickListener
import app.onboarding.OnboardingContactFragmentArgs
import ui.logCrashlyticsMessage
import com.calvavo.R
import java.util.HashMap
import javax.inject.Inject

class OnboardingIntroFragment :
    BaseIntroBindingFragment<ProgressDialogBinding>(R.layout.fragment_onboarding_intro) {

    val viewModel: OnboardingViewModel by activityViewModels()
    override fun getScreen(): Screen = Screen.OnboardingIntro

    @Inject
    lateinit var analyticsLogger: OnboardingAnalytics

    /**
     * Created disabled, so it only runs once isEnabled is turned on. It then logs an exit with an
     * empty destination.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val properties = HashMap<String, Any>()
            properties["source_screen"] = "app.onboarding.intro"
            properties["destination_screen"] = ""
            analyticsLogger.analyticsRepository.logEvent(
                "screen_exit",
                properties
            )
        }
    }

    override fun onBindingCreated(binding: ProgressDialogBinding, savedInstanceState: Bundle?): Unit = with(binding) {
        requireActivity().onBackPressedDispatcher.addCallback(this@OnboardingIntroFragment, backPressCallback)
        // Reduces the state before the observer below is registered.
        viewModel.setState(ClearLoadingReducer)
        viewModel.observeState(viewLifecycleOwner, OnboardingStateObserver(this))

        val progressBar = this.progressBar
        // Animates from the bar's current progress, not from zero. For example, a bar already at
        // 40 covers the remaining 60 over the 3000 ms duration.
        val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, 100)
        progressAnimator.duration = 3000
        progressAnimator.addUpdateListener(OnboardingAnimationListener(this, this@OnboardingIntroFragment, progressAnimator))
        progressAnimator.start()

        messageView.setOnClickListener(OnboardingClickListener(this@OnboardingIntroFragment, this, progressAnimator, 1))
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.resetAnalyticsUser()
    }

    /**
     * ctaScreen is a val assigned once in each branch, so both paths must set it before the
     * analytics call reads its route.
     */
    fun proceedToNextScreen(binding: ProgressDialogBinding) {
        val ctaScreen: Screen
        try {
            val state = viewModel.currentState()
            // When true, goes to the contact screen with a blank phone number and contact id and
            // edit mode off. When false, goes to the disclaimer screen with no arguments, and the
            // view model is then marked as having navigated there.
            if (state.isPhoneNumberLoginEnabled) {
                ctaScreen = Screen.OnboardingContact
                navigateIfCurrent(findNavController(),
                    R.id.onboardingIntroFragment,
                    R.id.onboardingContactFragment,
                    OnboardingContactFragmentArgs(
                        phoneNumber = "", contactId = "", isInEditMode = false
                    ).toBundle()
                )
            } else {
                ctaScreen = Screen.OnboardingDisclaimer
                navigateIfCurrent(findNavController(),
                    R.id.onboardingIntroFragment,
                    R.id.onboardingDisclaimerFragment,
                    null
                )
                viewModel.setNavigatedToDisclaimer(true)
            }

            // Reached only if nothing above threw, and isValidated is always reported as true from
            // this screen.
            analyticsLogger.trackPrimaryCtaClicked(
                ctaText = binding.messageView.text.toString(),
                sourceScreen = "app.onboarding.intro",
                destinationScreen = ctaScreen.route,
                isValidated = true,
                isPhoneNumberLoginEnabled = state.isPhoneNumberLoginEnabled
            )
        } catch (e: IllegalStateException) {
            // findNavController throws IllegalStateException when the fragment has no
            // NavController. Such an exception skips the analytics event and is printed and logged
            // through the binding instead of propagating.
            e.printStackTrace()
            binding.logCrashlyticsMessage(
                "Error while OnboardingIntroFragment.proceedToNextScreen(): $e"
            )
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
