/*
 * Derives every display field once, in the constructor. Each copy() builds a new state, so those
 * fields follow changes to its inputs.
 */
package feedback2

import app.base.MutationInputAdapter
import app.result2.Outcome
import app.result2.Pending
import feedback.FeedbackQuestion
import feedback.FeedbackResponse

/** The app-feedback screen: the app-type question, the answer being sent, and the email-us texts. */
data class FeedbackViewState(
    val feedbackRemoteConfig: FeedbackConfig,
    val buildInfo: MutationInputAdapter,
    val feedbackQuestion: Outcome<List<FeedbackQuestion>>,
    val sendFeedback: Outcome<FeedbackResponse>,
    val user: String?,
    val selectedFeedbackQuestion: FeedbackQuestion?,
) {
    /**
     * The screen counts as loading while either the question fetch or the submission is Pending.
     */
    val isLoading: Boolean = feedbackQuestion is Pending || sendFeedback is Pending
    val userName: String? = user
    /**
     * The email address, subject and body all come from the remote config.
     */
    val email: String = feedbackRemoteConfig.email
    val emailSubject: String = feedbackRemoteConfig.emailSubject
    val emailBody: String = feedbackRemoteConfig.emailBody
    /**
     * A constant, so it is the same in every state.
     */
    val appVersion: String = FeedbackConfig.APP_VERSION
}
