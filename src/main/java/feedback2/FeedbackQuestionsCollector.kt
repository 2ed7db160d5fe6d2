/*
 * Suspends to fetch the user id from the view model's user repository, then copies it into the
 * state's user field.
 */
package feedback2

import com.calvavo.settings.feedback.FeedbackViewModel

class FeedbackQuestionsCollector(private val viewModel: FeedbackViewModel) {

    suspend fun collect() {
        val userId = viewModel.userRepository.getUserId()
        viewModel.setState {
            copy(user = userId)
        }
    }
}
