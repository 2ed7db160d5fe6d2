package com.calvavo.datastore.models

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * Same shape as the without-wallet prices. Only premiumMinsRequired is read-only here.
 */
@Keep
data class ServerSubscriptionPriceWithWallet(
        @field:JsonNameAnnotation("premium_minutes_required") val premiumMinsRequired: Int? = null,
        @field:JsonNameAnnotation("order_amount") var orderAmount: Int? = null,
        @field:JsonNameAnnotation("display_price") var displayPrice: Int? = null
)
