package app.user

/**
 * Both lists are non-null, so an empty list means there is nothing of that kind.
 */
data class PostFeedbackNpsDialogData(
    val npsList: List<NpsData>,
    val feedbackList: List<FeedbackData>
)
