/*
 * Immutable record of a subscription the user holds, with its dates and free-chat counters.
 */
package payment

data class ActiveSubscriptionItem(
    val id: String,
    val name: String,
    val description: String,
    val amount: String,
    val activationDate: String?,
    val expiryDate: String?,
    val subscriptionDuration: Int?,
    val noFreeChats: Int,
    val freeChatsLeft: Int,
    val noDailyFreeChats: Int
)
