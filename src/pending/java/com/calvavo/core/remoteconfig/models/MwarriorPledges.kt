package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * The key is "imageUrl" while the property is imageRes, so renaming the property keeps the key.
 */
@Keep
data class MwarriorPledges(
    @b_2("id") val id: Int,
    @b_2("imageUrl") val imageRes: String,
    @b_2("title") val title: String)
