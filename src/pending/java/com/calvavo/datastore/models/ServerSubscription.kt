package com.calvavo.datastore.models

import androidx.annotation.Keep
import json.JsonNameAnnotation

@Keep
data class ServerSubscription(
    @field:JsonNameAnnotation("id") val id: String,
    @field:JsonNameAnnotation("name") val name: String,
    @field:JsonNameAnnotation("amount") val amount: String,
    @field:JsonNameAnnotation("currency") val currency: String,
    @field:JsonNameAnnotation("country") val country: String,
    @field:JsonNameAnnotation("best_value") val bestValue: Boolean,
    @field:JsonNameAnnotation("price_per_minute") val pricePerMin: String,
    @field:JsonNameAnnotation("session_duration_in_minutes") val sessionDurationInMins: Int,
    @field:JsonNameAnnotation("subscription_type") val subscriptionType: String,
    @field:JsonNameAnnotation("subscription_for") val subscriptionFor: String,
    @field:JsonNameAnnotation("expiry_date") val expiryDate: String,
    @field:JsonNameAnnotation("without_wallet") val subscriptionPriceWithoutWallet: ServerSubscriptionPriceWithOutWallet,
    @field:JsonNameAnnotation("with_wallet") val subscriptionPriceWithWallet: ServerSubscriptionPriceWithWallet
)
