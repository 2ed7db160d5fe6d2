/*
 * Holds a post's reaction actions; the list may be null.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
data class Footer(
    val actions: List<Action>?
)
