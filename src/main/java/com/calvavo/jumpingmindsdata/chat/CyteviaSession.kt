/*
 * A single session record. Its metaInformation is mutable and stays null until it is assigned.
 */
package com.calvavo.jumpingmindsdata.chat

import androidx.annotation.Keep

@Keep
data class CyteviaSession (
    val id: String,
    val createdAtInMillis: Long = 0L,
    val treeVersion: Int = 0,
    var metaInformation: CyteviaSessionMetaData? = null
)
