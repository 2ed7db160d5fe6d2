/*
 * Holds a nullable reaction value, stored in the property name.
 */
package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @SerializedName("reaction")
    val name: String?
)
