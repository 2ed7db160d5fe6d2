/*
 * Request body selecting a theme by id; the field named background is written under the JSON key
 * "theme".
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestUpdateTheme(
    @SerializedName("theme")
    val background: Theme,
) {
    data class Theme(
        @SerializedName("id")
        val id: String
    )
}
