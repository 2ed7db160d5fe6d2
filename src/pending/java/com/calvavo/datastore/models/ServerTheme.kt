package com.calvavo.datastore.models

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * Both fields are non-null Strings, and nothing here checks their format.
 */
@Keep
data class ServerTheme(
        @field:JsonNameAnnotation("id") val id: String,
        @field:JsonNameAnnotation("image_url") val imageUrl: String
)
