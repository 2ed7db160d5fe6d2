/*
 * Shows or hides the feedback sheet from three flags. When showing, it picks a feedback type,
 * fetches that type's questions in a coroutine and stores them in the feedback view state's
 * question list.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexFragment
import feedback.FeedbackType
import kotlinx.coroutines.launch

class FeedbackSheetVisibilityHandler(val fragment: RalteDexFragment) : Function3<Boolean?, Boolean, Boolean, Unit> {
    override fun invoke(
        shouldShowFeedbackSheet: Boolean?,
        showLoading: Boolean,
        isFeedbackForPeer: Boolean
    ) {
        // Example: (true, true, _) fetches questions, (anything, false, _) hides the sheet, and
        // (null or false, true, _) does nothing.
        if (shouldShowFeedbackSheet == true && showLoading) {
            fragment.feedbackViewModel.apply {
                // The type is set before the launch so the fetch below reads it.
                feedbackType = if (isFeedbackForPeer) FeedbackType.CHAT_FEEDBACK_FOR_PEER else FeedbackType.CHAT_FEEDBACK_FOR_MWARRIOR
                viewModelScope.launch {
                    val response = feedbackRepository.getFeedbackQuestion(feedbackType!!)
                    handleResponse(response) { state, data ->
                        state.copy(feedbackQuestion = data)
                    }
                }
            }
        } else if (!showLoading) {
            fragment.feedbackSheet.hideSheet()
        }
    }
}
