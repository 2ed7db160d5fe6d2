/*
 * Pricing block read from the without_wallet key of a subscription.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable and default to null, and the two prices are var so they can be
 * changed after parsing.
 */
@Keep
data class ServerSubscriptionPriceWithOutWallet(
        @field:SerializedName("premium_minutes_required") val premiumMinsRequired: Int? = null,
        @field:SerializedName("order_amount") var orderAmount: Int? = null,
        @field:SerializedName("display_price") var displayPrice: Int? = null
)
