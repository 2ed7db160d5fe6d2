/*
 * Captures the toolbar's share values. On invoke, it passes them to sendFeedbackEmail with the
 * fragment's activity, reordered as email, name, version, subject, body.
 */
package feedback2

import app.view.sendFeedbackEmail
import com.calvavo.settings.feedback.FeedbackFragment

class ShareFeedbackAction(
    private val fragment: FeedbackFragment,
    private val name: String,
    private val email: String,
    private val subject: String,
    private val body: String,
    private val version: String
) : () -> Unit {

    override fun invoke() {
        sendFeedbackEmail(fragment.requireActivity(), email, name, version, subject, body)
    }
}
