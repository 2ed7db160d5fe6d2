package he

import com.calvavo.profile.feedback.FeedbackShareViewModel

/** Loads the first [pageSize] feedbacks the user received into the state. */
suspend fun FeedbackShareViewModel.loadShareSetup(pageSize: Int) {
    collectWithState(feedbackRepository.getFeedbackList(pageSize)) { copy(feedbacks = it) }
}
