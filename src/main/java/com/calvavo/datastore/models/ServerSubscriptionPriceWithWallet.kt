/*
 * Pricing block read from the with_wallet key of a subscription.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same fields and JSON keys as the without-wallet class: all nullable with null defaults, and only
 * the two prices mutable.
 */
@Keep
data class ServerSubscriptionPriceWithWallet(
        @field:SerializedName("premium_minutes_required") val premiumMinsRequired: Int? = null,
        @field:SerializedName("order_amount") var orderAmount: Int? = null,
        @field:SerializedName("display_price") var displayPrice: Int? = null
)
