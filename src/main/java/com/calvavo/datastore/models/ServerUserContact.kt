/*
 * Gson model of a user's phone contact and whether it is verified.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The verified flag is nullable, so readers must handle null as well as the false default.
 */
@Keep
data class ServerUserContact(
    @SerializedName("id")
    val id: String?,
    @SerializedName("phone_number")
    val phoneNumber:String?,
    @SerializedName("verified")
    val verified:Boolean? = false
)
