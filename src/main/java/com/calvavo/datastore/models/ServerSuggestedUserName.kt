/*
 * Wraps the usernames JSON array as a list of suggested names.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerSuggestedUserName(@field:SerializedName("usernames") val userNames: List<String>)
