package app.navigation

import app.user.PostFeedbackNpsDialogData

/**
 * Asks for the feedback dialog with its data.
 */
class FeedbackDialogEvent(val data: PostFeedbackNpsDialogData) : Event()
