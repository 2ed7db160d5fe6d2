/*
 * Holds one action's name, image, endpoint, mutable count and selection flag.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
data class Actions(
    val name: String?,
    val imageUrl: String?,
    var count: Int?,
    val apiEndPoint: String?,
    var isSelected: Boolean
)
