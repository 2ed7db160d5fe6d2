/*
 * Carries a strip's text and colour strings; the background colour may be absent.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
data class TopStrip(
    val fontColor: String,
    val bgColor: String?,
    val text: String,
)
