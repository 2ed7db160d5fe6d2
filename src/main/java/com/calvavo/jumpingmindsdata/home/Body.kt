/*
 * Mutable, all-nullable widget content block; mediaList defaults to an empty list rather than
 * null.
 */
package com.calvavo.jumpingmindsdata.home

import androidx.annotation.Keep

@Keep
data class Body(
    var title: String? = null,
    var content: String? = null,
    var mediaList: List<String>? = listOf(),
    var iconUrl: String? = null
)
