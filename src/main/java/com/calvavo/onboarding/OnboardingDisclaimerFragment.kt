/*
 * Shows the onboarding disclaimer screen. It has a list of three disclaimer items, a title whose
 * terms-of-service and privacy-policy phrases are clickable and recolored, and buttons whose
 * clicks go to listener classes. onBindingCreated wires everything once the binding exists. It
 * reads the activity-scoped OnboardingViewModel's current state for the listeners and the list. It
 * also subscribes to state changes and to the createUser async result through forwarder and
 * observer objects. Back presses go to a callback that logs a screen_exit event naming where the
 * user would return.
 */
package com.calvavo.onboarding

import android.os.Bundle
import android.text.SpannableString
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.advisor.progress.TaggedClickListener
import app.databinding2.DisclaimerBindingBase
import decoration.BottomSpaceDecoration
import app.player.controls.ConfirmClickListener
import app.navigation.Screen
import app.onboarding.BaseDisclaimerBindingFragment
import app.onboarding.CreateUserStateObserver
import app.onboarding.DisclaimerPrivacyPolicyAction
import app.onboarding.DisclaimerTermsOfServiceAction
import app.onboarding.OnboardingAnalytics
import app.onboarding.OnboardingClickListener
import app.onboarding.OnboardingDisclaimerItem
import app.onboarding.OnboardingViewState
import app.onboarding.StateForwarder
import app.view.enableLinkMovement
import app.view.setClickableSpan
import app.view.setColorSpan
import com.calvavo.R
import java.util.HashMap
import javax.inject.Inject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class OnboardingDisclaimerFragment :
    BaseDisclaimerBindingFragment<DisclaimerBindingBase>(R.layout.fragment_onboarding_new_disclaimer) {

    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for
     * OnboardingViewModel this way shares this instance and its state.
     */
    val viewModel: OnboardingViewModel by activityViewModels()
    override fun getScreen(): Screen = Screen.OnboardingDisclaimer
    private val adapter = GroupAdapter<GroupieViewHolder>()

    @Inject
    lateinit var analyticsLogger: OnboardingAnalytics

    /**
     * Created disabled, so the dispatcher skips it until isEnabled is set to true. While enabled
     * it consumes back presses and only logs. The logged destination follows the phone-login flag:
     * true gives OnboardingValidation and false gives OnboardingIntro.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val viewState = viewModel.currentState()
            val destinationScreen = if (viewState.isPhoneNumberLoginEnabled) {
                Screen.OnboardingValidation
            } else {
                Screen.OnboardingIntro
            }
            val properties = HashMap<String, Any>()
            properties["source_screen"] = "app.onboarding.disclaimer"
            // A null route is logged as an empty string rather than left out.
            properties["destination_screen"] = destinationScreen.route ?: ""
            analyticsLogger.analyticsRepository.logEvent(
                "screen_exit",
                properties
            )
        }
    }

    /**
     * Inside with(binding), a bare this is the binding, so this@OnboardingDisclaimerFragment has
     * to be written wherever the fragment itself is passed.
     */
    override fun onBindingCreated(binding: DisclaimerBindingBase, savedInstanceState: Bundle?): Unit = with(binding) {

        layoutContainer.setOnClickListener(TaggedClickListener(this, this@OnboardingDisclaimerFragment, 12))
        val viewState = viewModel.currentState()

        ctaLabel.setOnClickListener(ConfirmClickListener(this@OnboardingDisclaimerFragment, this, viewState, 1))
        continueButton.setOnClickListener(OnboardingClickListener(viewState, this@OnboardingDisclaimerFragment, this, 0))


        // The template takes two arguments, filled in order with the terms text and then the
        // privacy text. The span helpers below get the same getString results, so each linked
        // phrase and its substituted text come from one resource.
        val source =
            getString(R.string.privacy_and_terms_title).format(
                getString(R.string.terms_of_service),
                getString(R.string.privacy_policy)
            )

        val spannableString = SpannableString(source)
        val boldColor = ContextCompat.getColor(requireContext(), R.color.textColorPrimaryInverse)
        spannableString.setClickableSpan(
            getString(R.string.terms_of_service),
            DisclaimerTermsOfServiceAction(this@OnboardingDisclaimerFragment)
        )
        spannableString.setClickableSpan(
            getString(R.string.privacy_policy),
            DisclaimerPrivacyPolicyAction(this@OnboardingDisclaimerFragment)
        )
        spannableString.setColorSpan(getString(R.string.terms_of_service), boldColor)
        spannableString.setColorSpan(getString(R.string.privacy_policy), boldColor)
        termsTitle.enableLinkMovement()
        termsTitle.text = spannableString
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@OnboardingDisclaimerFragment, backPressCallback)
        disclaimerList.adapter = adapter
        val bottomSpace =
            resources.getDimensionPixelSize(R.dimen.margin_xl)

        disclaimerList.addItemDecoration(BottomSpaceDecoration(bottomSpace))
        viewModel.observeState(viewLifecycleOwner, StateForwarder(this))
        viewModel.observeAsync(
            viewLifecycleOwner,
            OnboardingViewState::createUser,
            CreateUserStateObserver(fragment = this@OnboardingDisclaimerFragment)
        )

        // Requires disclaimerTexts to hold at least three entries, or indexing throws
        // IndexOutOfBoundsException. Entries past the third are never shown.
        val data = viewModel.currentState()
        data.apply {
            adapter.update(
                listOf(
                    OnboardingDisclaimerItem(disclaimerTexts[0], R.drawable.ic_discliamer_top),
                    OnboardingDisclaimerItem(disclaimerTexts[1], R.drawable.ic_discliamer_mid),
                    OnboardingDisclaimerItem(disclaimerTexts[2], R.drawable.ic_discliamer_bottom)
                )
            )
        }
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not only on first display.
        analyticsLogger.resetAnalyticsUser()
    }

    companion object {
        const val defaultValue = 0
    }
}
