/*
 * The same three optional price figures for the price without a wallet.
 */
package payment

data class SubscriptionPriceWithoutWallet(
    val premiumMinsRequired: Int? = null,
    val orderAmount: Int? = null,
    val displayPrice: Int? = null,
)
