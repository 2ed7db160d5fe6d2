/*
 * Applies the view state to the toolbar. Submit is enabled only while not loading, and back press
 * closes the fragment. The extra menu button shares feedback by email, using the name, address,
 * subject, body and version read from the state on this call.
 */
package feedback2

import app.binding4.FeedbackBinding
import com.calvavo.R
import com.calvavo.settings.feedback.FeedbackFragment

class FeedbackToolbarAction(
    private val binding: FeedbackBinding,
    private val fragment: FeedbackFragment
) : (FeedbackViewState) -> Unit {

    override fun invoke(state: FeedbackViewState) {
        binding.setSubmitEnabled(!state.isLoading)
        val user = state.userName.toString()
        val email = state.email
        val subject = state.emailSubject
        val text = state.emailBody
        val version = state.appVersion
        binding.appBar.setOnBackPressListener(FeedbackDismissAction(fragment))
        binding.appBar.setPrimaryButton(true)
        binding.appBar.setAdditionalButtonsOptionMenu(
            ShareFeedbackAction(fragment, user, email, subject, text, version)
        )
        binding.appBar.setDrawableImage(R.drawable.ic_email_us)
    }
}
