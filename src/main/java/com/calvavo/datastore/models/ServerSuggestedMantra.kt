/*
 * Suggested mantra parsed from JSON.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The text key fills the mantra property and may be null, unlike id and name.
 */
@Keep
data class ServerSuggestedMantra(@field:SerializedName("id") val id: String,
                                 @field:SerializedName("name") val name: String,
                                 @field:SerializedName("text") val mantra: String?)
