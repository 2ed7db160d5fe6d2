/*
 * Gson request body carrying only the device id, sent as device_id.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateOrLoginUserRequest(
    @field:SerializedName("device_id")
    val deviceId: String
)
