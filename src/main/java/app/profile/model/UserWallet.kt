/*
 * Holds a wallet balance for one currency type, optional per-minute pricing and minute thresholds,
 * plus nullable transactions.
 */
package app.profile.model

data class UserWallet (

    val id:String? = null,
    val balance : Float,
    val currencyType: CurrencyType,
    val pricePerMinute: Double? = null,
    val minReconnectMinutesRequired: Int? = null,
    val minExtensionMinsRequired: Int? = null,
    val transactions: List<app.profile.model.WalletTransaction>? = null
)
