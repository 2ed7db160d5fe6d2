/*
 * Holds one subscription plan parsed from JSON by Gson, with each property bound to its snake_case
 * key through @SerializedName on the backing field. Amount, price per minute and expiry date stay
 * as strings, and two nested objects carry the pricing with and without the wallet.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerSubscription(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("amount") val amount: String,
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("country") val country: String,
    @field:SerializedName("best_value") val bestValue: Boolean,
    @field:SerializedName("price_per_minute") val pricePerMin: String,
    @field:SerializedName("session_duration_in_minutes") val sessionDurationInMins: Int,
    @field:SerializedName("subscription_type") val subscriptionType: String,
    @field:SerializedName("subscription_for") val subscriptionFor: String,
    @field:SerializedName("expiry_date") val expiryDate: String,
    @field:SerializedName("without_wallet") val subscriptionPriceWithoutWallet: ServerSubscriptionPriceWithOutWallet,
    @field:SerializedName("with_wallet") val subscriptionPriceWithWallet: ServerSubscriptionPriceWithWallet
)
