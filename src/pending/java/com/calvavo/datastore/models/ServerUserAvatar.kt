package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * id is always required, while imageUrl may be null.
 */
@Keep
data class ServerUserAvatar(
    @b_2("id")
    val id: String,
    @b_2("image_url")
    val imageUrl: String?
)
