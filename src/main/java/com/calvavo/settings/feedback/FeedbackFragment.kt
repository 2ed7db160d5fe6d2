/*
 * Connects the feedback screen's view to FeedbackViewModel. A submit click hands the typed text to
 * the view model as a FeedbackSubmitAction. Toolbar, question and send-result observers, bound to
 * the view lifecycle, render what the view model publishes. Each resume logs a screen view.
 */
package com.calvavo.settings.feedback

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.analytics2.SettingsAnalytics
import app.navigation.Screen
import app.binding4.FeedbackBinding
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import feedback2.FeedbackQuestionObserver
import feedback2.FeedbackSubmitAction
import feedback2.FeedbackQuestionProperty
import feedback2.FeedbackToolbarAction
import feedback2.SendFeedbackObserver
import feedback2.SendFeedbackProperty
import feedback2.StateFragment
import javax.inject.Inject
import analytics.logScreenView

class FeedbackFragment : StateFragment<ViewDataBinding>(R.layout.fragment_feedback) {
    val viewModel: FeedbackViewModel by viewModels()

    override fun getScreen(): Screen = Screen.SettingsFeedback

    @Inject
    lateinit var settingsAnalyticsLogger: SettingsAnalytics

    override fun onBindingCreated(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?,
    ) {
        // Smart-casts the binding for the rest of the method, so a layout whose binding is not
        // FeedbackBinding fails here with ClassCastException.
        binding as FeedbackBinding

        binding.submitButton.setOnClickListener {
            viewModel.dispatch(FeedbackSubmitAction(binding.feedbackInput.text.toString(), viewModel))
        }

        viewModel.observe(viewLifecycleOwner, FeedbackToolbarAction(binding, this))

        viewModel.observeProperty(
            viewLifecycleOwner, FeedbackQuestionProperty, FeedbackQuestionObserver(binding, this)
        )

        viewModel.observeProperty(
            viewLifecycleOwner, SendFeedbackProperty, SendFeedbackObserver(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on first creation, so returning to the screen logs
        // another view.
        settingsAnalyticsLogger.analyticsRepository.logScreenView(getScreen().route)
    }
}
