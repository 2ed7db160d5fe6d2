package app.fragments

import app.user.NpsData
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel

/** Sends the NPS answer with the rating the user picked; no feedback tags go with it. */
class FeedbackSubmitAction(
    private val viewModel: PositiveFeedbackDialogViewModel,
    private val npsData: NpsData,
) : (PostFeedbackDialogViewState) -> Unit {
    override fun invoke(state: PostFeedbackDialogViewState) = viewModel.submitNps(npsData, null)
}
