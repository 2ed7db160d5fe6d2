/*
 * A private reference to the view state's sendFeedback property.
 */
package feedback2

private val instance = FeedbackViewState::sendFeedback
