/*
 * Request body holding one nullable mantra string, sent under the JSON key "mantra".
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateMantra(
    @SerializedName("mantra")
    val mantra: String?,
)
