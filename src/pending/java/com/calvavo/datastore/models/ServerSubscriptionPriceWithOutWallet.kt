package com.calvavo.datastore.models

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * Every field defaults to null. orderAmount and displayPrice stay mutable after construction.
 */
@Keep
data class ServerSubscriptionPriceWithOutWallet(
        @field:JsonNameAnnotation("premium_minutes_required") val premiumMinsRequired: Int? = null,
        @field:JsonNameAnnotation("order_amount") var orderAmount: Int? = null,
        @field:JsonNameAnnotation("display_price") var displayPrice: Int? = null
)
