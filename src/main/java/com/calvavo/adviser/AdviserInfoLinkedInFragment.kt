/*
 * Sets up the LinkedIn link screen. A footnote string resource is formatted with the privacy
 * policy label, and that label is then made clickable and tinted. The link field's text changes,
 * clicks and focus changes are routed to listener objects, as are the continue button and the
 * toolbar back press. Footnote and link-validation observers are handed to the nav-graph-scoped
 * view model with the view lifecycle owner. scrollToBottom can be called with the binding to
 * scroll the form to its end after a short pause.
 */
package com.calvavo.adviser

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.calvavo.R
import kotlinx.coroutines.delay
import s9.ScreenConfig
import v8.AdviserAnalyticsLogger
import v8.BaseLinkedInFragment
import v8.FootnoteObserver
import v8.IndexedBindingClickListener
import v8.IndexedClickListener
import v8.LinkFocusListener
import v8.LinkTextWatcher
import v8.LinkValidationEvent
import v8.LinkValidationObserver
import v8.LinkedInBackPressListener
import v8.PrivacyLinkListener
import w8.FragmentInfoLinkedinBinding
import z8.setColor
import z8.setLink

class AdviserInfoLinkedInFragment : BaseLinkedInFragment(R.layout.fragment_info_linkedin) {
    companion object { const val DEFAULT_INDEX = 0 }
    val viewModel by navGraphViewModels<AdviserViewModel>(R.id.advisor_nav_graph) { defaultViewModelProviderFactory }
    override val screen = ScreenConfig.LinkedIn
    lateinit var adviserAnalyticsLogger: AdviserAnalyticsLogger
    override fun onBindingReady(binding: ViewDataBinding, savedState: Bundle?) {
        with(binding as FragmentInfoLinkedinBinding) {

            val footnote = getString(R.string.adv_onboard_linkedin_footnote)
            // The privacy policy label fills the footnote's format placeholder. For example, a
            // footnote of "Read our %s" and a label of "Privacy" yield "Read our Privacy".
            val link = String.format(footnote, getString(R.string.privacy_policy))
            val spannableString = SpannableString(link)
            // requireContext throws IllegalStateException if the fragment is detached.
            val colorPrimary = ContextCompat.getColor(requireContext(), R.color.textColorHighlight)
            // setLink and setColor both receive the exact label string that was formatted into the
            // text.
            spannableString.setLink(getString(R.string.privacy_policy), PrivacyLinkListener(this@AdviserInfoLinkedInFragment))
            spannableString.setColor(getString(R.string.privacy_policy), colorPrimary)
            // Without LinkMovementMethod, a TextView does not dispatch taps to clickable spans, so
            // the privacy link would not respond.
            tvOnboardFootnote.movementMethod = LinkMovementMethod.getInstance()
            tvOnboardFootnote.text = spannableString
            this@AdviserInfoLinkedInFragment.viewModel.o(viewLifecycleOwner, FootnoteObserver(this))
            this@AdviserInfoLinkedInFragment.viewModel.r(viewLifecycleOwner, LinkValidationEvent, LinkValidationObserver(this))

            etLink.addTextChangedListener(LinkTextWatcher(this@AdviserInfoLinkedInFragment))
            // DEFAULT_INDEX (0) is the index passed here and to the continue button's listener.
            etLink.setOnClickListener(IndexedBindingClickListener(this@AdviserInfoLinkedInFragment, this, DEFAULT_INDEX))
            etLink.setOnFocusChangeListener(LinkFocusListener(this@AdviserInfoLinkedInFragment, this))
            continueButton.setOnClickListener(IndexedClickListener(this@AdviserInfoLinkedInFragment, DEFAULT_INDEX))
            toolbar.setOnBackPressListener(LinkedInBackPressListener(this@AdviserInfoLinkedInFragment))
        }
    }

    /**
     * launchWhenStarted holds the block until the view lifecycle reaches STARTED and cancels it
     * when the view is destroyed. After a 100 ms delay, fullScroll(FOCUS_DOWN) scrolls to the
     * bottom of the scroll view.
     */
    fun scrollToBottom(binding: FragmentInfoLinkedinBinding) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(100)
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume, including when the user returns to this screen.
        // It throws if adviserAnalyticsLogger was never assigned.
        adviserAnalyticsLogger.screenTracker.logScreenView()
    }
}
