package app.chat3

/**
 * The extension status of a chat session is the payment status of the extension order.
 */
typealias ExtensionStatus = PaymentStatus

/**
 * The feedback a conversation holds is keyed by who gave it: none, the peer or the mWarrior.
 */
typealias FeedbackType = ChatType
