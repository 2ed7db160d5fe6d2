package app.fragments

import app.user.FeedbackData
import app.user.NpsData
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel

/**
 * The dialog's content: the pending feedback as the pager's quotes (the card shows when there is
 * any) and the NPS event the dialog asks about.
 */
class ProfileAdapter2(
    private val viewModel: PositiveFeedbackDialogViewModel,
    private val npsData: NpsData,
    private val feedbackItems: List<FeedbackData>,
) : (PostFeedbackDialogViewState) -> PostFeedbackDialogViewState {

    override fun invoke(state: PostFeedbackDialogViewState): PostFeedbackDialogViewState {
        val quotes = state.feedbackList ?: feedbackItems
        return state.copy(
            quoteList = quotes,
            shouldShowFeedbackView = quotes.isNotEmpty(),
            npsData = state.npsData ?: npsData,
        )
    }
}
