/*
 * Handles the result of sending chat feedback. On success with a "Good" or "Better" first comment,
 * it increments a per-type positive count in preferences. It sends a timestamp start event
 * whenever the new count is a multiple of a remote config value. Every success then closes the
 * fragment, updates view model state and calls onFeedbackSent 200 ms later on the main looper. A
 * failure shows a snackbar, and other Async states are ignored.
 */
package app.raltedex

import android.os.Handler
import android.os.Looper
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment
import app.view.closeFragment
import app.view.showSnackbar
import app.navigation.TimestampEvent
import feedback.FeedbackResponse

internal class FeedbackSentHandler(val fragment: RalteDexFragment) : (Async<FeedbackResponse>) -> Unit {
    override fun invoke(sendFeedbackAsync: Async<FeedbackResponse>) {
        if (sendFeedbackAsync is Success) {
            val commentStr = (
                    sendFeedbackAsync.value.comments).firstOrNull().let { it?.comment }.toString()
            val fragment = fragment
            // The check ignores case but the branches below match exact case, so "good" passes
            // here yet gets -1 and updates nothing.
            if (commentStr.isPositiveFeedback()) {
                val feedbackSentCountToAppReview =
                        fragment.remoteConfig().provider.getInt("positive_feedback_in_app_review_count")
                // A count never stored reads as 1.
                val positiveFeedbackSentCount: Int = when (commentStr) {
                    "Good" -> fragment.prefs().preferences.getInt(
                            "state__peer_chat_fragment__mwarrior_positive_feedback_count",
                            1
                    )
                    "Better" -> fragment.prefs().preferences.getInt(
                            "state__peer_chat_fragment__peer_positive_feedback_count",
                            1
                    )
                    else -> -1//Unknown Feedback type
                }
                // A positive config value guards the modulo against zero, and -1 marks an unknown
                // comment.
                if (feedbackSentCountToAppReview > 0 && positiveFeedbackSentCount >= 0) {
                    // For example, config 3 and stored count 2 give (2 + 1) % 3 == 0, so the event
                    // is sent and 3 is stored.
                    if ((positiveFeedbackSentCount + 1) % feedbackSentCountToAppReview == 0) {
                        fragment.appEventsHandler.startEvents
                                .send(TimestampEvent(System.currentTimeMillis()))
                    }
                }
                with(fragment.prefs()) {
                    when (commentStr) {
                        "Good" -> preferences.edit().putInt(
                                "state__peer_chat_fragment__mwarrior_positive_feedback_count",
                                positiveFeedbackSentCount + 1
                        ).apply()
                        "Better" -> preferences.edit().putInt(
                                "state__peer_chat_fragment__peer_positive_feedback_count",
                                positiveFeedbackSentCount + 1
                        ).apply()
                        else -> Unit//Unknown Feedback type do nothing
                    }
                }
            }
            fragment.closeFragment()
            val viewModel = fragment.viewModel()
            viewModel.withState(FeedbackForChatUpdate(viewModel))
            // Runs on the main thread 200 ms after the close and the state update have been
            // started.
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.onFeedbackSent()
            }, 200)
        } else if (sendFeedbackAsync is Failure) {
            val errorMessage = fragment.requireContext()
                    .getString(R.string.error_send_feedback)
            fragment.showSnackbar(errorMessage)
        }
    }

    private fun String.isPositiveFeedback(): Boolean =
            equals("good", true) || equals("better", true)
}
