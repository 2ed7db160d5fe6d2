/*
 * Post body content; every field defaults to null, so each is optional.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
data class Body(
    val title: String? = null,
    val content : String? = null,
    val mediaList :  List<String>? = null,
    val iconUrl : String? = null
)
