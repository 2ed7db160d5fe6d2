package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Holds exactly one non-null reaction string, with no other fields.
 */
@Keep
data class ReactionPayload(
    @field:b_2("reaction")
    val reaction: String
)
