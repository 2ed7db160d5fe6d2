/*
 * Reports the result of sending feedback. A success opens a dialog whose dismiss button pops the
 * back stack through FeedbackBackClickListener. A failure shows a send-error snackbar without
 * leaving the screen. Other outcomes do nothing.
 */
package feedback2

import androidx.appcompat.app.AlertDialog
import app.view.BaseFragment
import com.calvavo.R
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.settings.feedback.FeedbackFragment

class SendFeedbackObserver(private val fragment: FeedbackFragment) : (Async<*>) -> Unit {

    override fun invoke(outcome: Async<*>) {
        if (outcome is Success<*>) {
            val context = fragment.requireContext()
            val title = context.getText(com.calvavo.R.string.submit_feedback_success_title)
            val message = context.getText(R.string.submit_feedback_success_message)
            val positiveButtonText = context.getText(com.calvavo.R.string.btn_dismiss)
            val positiveClickListener = FeedbackBackClickListener(fragment)
            val factory = AlertDialog.Builder(context)
            factory.setTitle(title)
            factory.setMessage(message)
            factory.setView(null)
            // The listener ignores its view argument, but requireView still throws if the
            // fragment's view is gone when the button is pressed.
            factory.setPositiveButton(positiveButtonText) { _, _ -> positiveClickListener(fragment.requireView()) }
            factory.create().show()
        } else if (outcome is Failure) {
            val message = fragment.requireContext().getString(R.string.error_send_feedback)
            with(fragment) { message.showSnackbar() }
        }
    }
}
