/*
 * Mutable widget heading whose title and subtitle both default to null.
 */
package com.calvavo.jumpingmindsdata.home

import androidx.annotation.Keep

@Keep
data class Header(
    var title: String? = null,
    var subtitle: String? = null
)
