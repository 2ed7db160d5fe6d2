package message

/**
 * The name callers use for [text.ResourceMessage] when the message reports an error.
 */
typealias ErrorMessage = text.ResourceMessage
