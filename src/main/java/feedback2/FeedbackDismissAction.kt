/*
 * Closes the feedback fragment on invoke; the toolbar uses it as its back-press listener.
 */
package feedback2

import app.view.closeFragment
import com.calvavo.settings.feedback.FeedbackFragment

class FeedbackDismissAction(private val fragment: FeedbackFragment) : () -> Unit {

    override fun invoke() {
        fragment.closeFragment()
    }
}
