/*
 * Purchasable subscription plan with its price, validity and optional prices with and without a
 * wallet; isSelected is the only var, so selection can change on an existing instance.
 */
package payment

data class SubscriptionItem(
    val id: String,
    val name: String,
    val description: String,
    val amount: String,
    val currency: String,
    val subscriptionFor: SubscriptionFor,
    val country: String,
    val subscriptionType: Int,
    val activationDate: String?,
    val expiryDate: String,
    val subscriptionDuration: Int?,
    var isSelected: Boolean? = false,
    val bestValue: Boolean? = false,
    val pricePerMinute: Int? = null,
    val subscriptionPriceWithoutWallet: SubscriptionPriceWithoutWallet? = null,
    val subscriptionPriceWithWallet: SubscriptionPriceWithWallet? = null,
    val sessionDurationInMinutes : Int? = null
) {
    /**
     * This compares only id, whereas the generated equals compares every property, so two copies
     * that differ only in isSelected still match here.
     */
    fun hasSameId(other: SubscriptionItem): Boolean {
        return id == other.id
    }
}
