package feedback2

/** The question loaded for the screen. */
val FeedbackQuestionProperty = FeedbackViewState::feedbackQuestion

/** The answer being sent. */
val SendFeedbackProperty = FeedbackViewState::sendFeedback
