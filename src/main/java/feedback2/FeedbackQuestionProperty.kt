/*
 * A private reference to the view state's feedbackQuestion property.
 */
package feedback2

private val instance = FeedbackViewState::feedbackQuestion
