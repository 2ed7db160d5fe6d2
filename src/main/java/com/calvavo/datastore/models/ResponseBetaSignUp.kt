/*
 * Reply to a beta sign-up; Gson fills isWhiteListed from the JSON key "whitelisted".
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseBetaSignUp(
    @SerializedName("whitelisted") val isWhiteListed: Boolean,
)
