package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * channels is an Array, so the generated equals and hashCode compare it by reference, not
 * contents.
 */
@Keep
data class InspirePostRequest(
    @field:b_2("title")
    val title: String,
    @field:b_2("content")
    val content: String,
    @field:b_2("channel_ids")
    val channels: Array<String>,
    @field:b_2("image_id")
    val imageId: String? = null,
)
