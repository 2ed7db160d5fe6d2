package app.message

import app.chat3.DeliveryStatus
import app.chat3.SentChatMessage

/** The message could not be sent for want of a network. */
fun SentChatMessage.isNetworkFailed(): Boolean = status == DeliveryStatus.FAILED_DUE_TO_NETWORK
