package app.message

import app.chat3.DeliveryStatus
import app.chat3.SentChatMessage

/** The message could not be sent for want of a network. */
fun SentChatMessage.isNetworkFailed(): Boolean = status == DeliveryStatus.FAILED_DUE_TO_NETWORK

/** A received message has reached this user: it counts as sent. */
fun app.chat3.ReceivedChatMessage.isSent(): Boolean = true

/** The peer's device has the message (delivered or read). */
fun SentChatMessage.isDelivered(): Boolean = status == DeliveryStatus.DELIVERED || status == DeliveryStatus.READ
