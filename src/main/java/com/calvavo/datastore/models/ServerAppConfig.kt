/*
 * Server app settings; signUpWall is read from the JSON boolean "signup_wall".
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerAppConfig(
    @SerializedName("signup_wall")
    val signUpWall: Boolean,
)
