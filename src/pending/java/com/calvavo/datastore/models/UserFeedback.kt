package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * The type is nullable, so feedback with no type still fits.
 */
@Keep
data class UserFeedback(
    @b_2("type")
    val type: String?
)
