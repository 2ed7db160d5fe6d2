package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A peer match as the server sends it: description lines and a score.
 */
@Keep
data class ServerMatch(
    @SerializedName("desc") val desc: List<String>?,
    @SerializedName("score") val score: Int?
)
