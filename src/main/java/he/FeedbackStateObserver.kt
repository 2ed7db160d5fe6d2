package he

import app.binding3.AbstractFeedbackBinding

/** Shows the loader while the feedbacks load and the empty view when there are none. */
class FeedbackStateObserver(private val binding: AbstractFeedbackBinding) : (FeedbackShareState) -> Unit {
    override fun invoke(state: FeedbackShareState) {
        binding.setLoading(state.isLoading)
        binding.setEmpty(state.isEmpty)
    }
}
