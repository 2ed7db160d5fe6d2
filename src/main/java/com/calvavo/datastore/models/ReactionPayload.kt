/*
 * Gson body that wraps a single reaction string under the key reaction.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReactionPayload(
    @field:SerializedName("reaction")
    val reaction: String
)
