/*
 * Serializable message body; text and image URL are each nullable.
 */
package com.calvavo.snugglesbot.impl.data

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CyteviaMessage(
    val text: String?,
    val imageUrl: String?
) : Serializable
