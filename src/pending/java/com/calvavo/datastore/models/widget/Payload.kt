package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import y9.b_2

/**
 * The property is called name but maps to the reaction key.
 */
@Keep
data class Payload(
    @b_2("reaction")
    val name: String?
)
