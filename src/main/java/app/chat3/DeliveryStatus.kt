package app.chat3

/**
 * Delivery state of a sent message, stored by name; the rows pick their icon by the position of the constant.
 */
enum class DeliveryStatus {
    PROCESSING,
    SENT,
    FAILED_UNKNOWN,
    FAILED_PROFANITY,
    FAILED_DUE_TO_NETWORK,
    FAILED_AFTER_RETRY,
    RETRYING,
    DELIVERED,
    READ
}
