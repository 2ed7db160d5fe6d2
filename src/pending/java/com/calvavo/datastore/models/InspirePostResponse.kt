package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * channels is a single String here, unlike the Array in InspirePostRequest.
 */
@Keep
data class InspirePostResponse(
    @field:b_2("title")
    val title: String,
    @field:b_2("content")
    val content: String,
    @field:b_2("channels")
    val channels: String,
)
