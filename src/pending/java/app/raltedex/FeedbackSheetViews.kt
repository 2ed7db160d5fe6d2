package app.raltedex

import app.binding2.FeedbackOptionsBinding

/**
 * The chat feedback sheet's views (chat_feedback) under the names its controller and click
 * listener give them.
 */
/** iv_close, which the binding keeps as headerImage */
val FeedbackOptionsBinding.closeButton get() = headerImage

/** userFeedbackInput */
val FeedbackOptionsBinding.userInput get() = userFeedbackInput
