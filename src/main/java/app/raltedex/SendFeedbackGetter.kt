/*
 * A property reference that reads sendFeedback from a FeedbackViewState.
 */
package app.raltedex

val sendFeedbackGetter = FeedbackViewState::sendFeedback
