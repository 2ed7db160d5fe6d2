package feedback2

import app.fragments.AlertDialogBuilder
import app.view.BaseFragment
import com.calvavo.R
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.settings.feedback.FeedbackFragment

class SendFeedbackObserver(private val fragment: FeedbackFragment) : (Async<*>) -> Unit {

    /**
     * Only success and failure react; any other state leaves the screen unchanged.
     */
    override fun invoke(outcome: Async<*>) {
        if (outcome is Success<*>) {
            val context = fragment.requireContext()
            val title = context.getText(com.calvavo.R.string.submit_feedback_success_title)
            val message = context.getText(R.string.submit_feedback_success_message)
            val positiveButtonText = context.getText(com.calvavo.R.string.btn_dismiss)
            // Dismissing the success dialog runs the same step as a failed question load.
            val positiveClickListener = FeedbackBackClickListener(fragment)
            val factory = AlertDialogBuilder(context)
            factory.title = title
            factory.message = message
            // No custom view: the dialog has only a title, a message and one button.
            factory.view = null
            factory.positiveButtonText = positiveButtonText
            factory.positiveClickListener = positiveClickListener
            factory.create().show()
        } else if (outcome is Failure) {
            // Failure only shows a snackbar, and the screen stays open.
            val message = fragment.requireContext().getString(R.string.error_send_feedback)
            BaseFragment.showSnackbar(fragment, message)
        }
    }
}
