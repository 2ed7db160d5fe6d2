/*
 * Holds the immutable state of the post-feedback dialog. Updates such as SelectFeedbackUpdate
 * build a new state with copy and replace only the fields they change.
 */
package app.fragments

import app.ui.route.Result
import app.user.FeedbackData
import app.user.NpsData
import app.user.SubmitNpsResponse

data class PostFeedbackDialogViewState(
    val shouldShowNps: Boolean? = false,
    val feedbackList: List<FeedbackData>? = null,
    val title: String? = "",
    val subtitle: String? = "",
    val emotion: String? = "",
    val quoteList: List<FeedbackData>? = emptyList(),
    val shouldShowFeedbackView: Boolean? = false,
    val selectedFeedback: FeedbackData? = null,
    val npsData: NpsData? = null,
    val submitNps: Result<SubmitNpsResponse> = Result.Loading(null)
)
