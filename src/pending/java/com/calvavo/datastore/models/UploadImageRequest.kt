package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * The image field is a String, so image content travels as text.
 */
@Keep
data class UploadImageRequest(
    @b_2("id")
    val id: String,
    @b_2("type")
    val type: String,
    @b_2("image")
    val image: String
)
