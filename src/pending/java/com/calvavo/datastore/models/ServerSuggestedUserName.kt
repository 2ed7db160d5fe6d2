package com.calvavo.datastore.models

import androidx.annotation.Keep
import json.JsonNameAnnotation

/**
 * userNames is never null, though the list may hold no entries.
 */
@Keep
data class ServerSuggestedUserName(@field:JsonNameAnnotation("usernames") val userNames: List<String>)
