/*
 * Mutable session metadata. Both ids default to empty strings rather than null.
 */
package com.calvavo.jumpingmindsdata.chat

import androidx.annotation.Keep

@Keep
data class CyteviaSessionMetaData(
    var userMoodId: String? = "",
    var userIssueTagId: String? = "",
    var updatedAtInMillis: Long = 0L
)
