/*
 * Describes a user by id, name and image URL, with an optional creation time.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class User(
    val id: String,
    val username: String,
    val userImageUrl: String,
    val createdAt: Instant? = null
)
