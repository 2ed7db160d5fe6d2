/*
 * Optional price figures for a plan when a wallet is used, all nullable.
 */
package payment

data class SubscriptionPriceWithWallet(
    val premiumMinsRequired: Int? = null,
    val orderAmount: Int? = null,
    val displayPrice: Int? = null
)
