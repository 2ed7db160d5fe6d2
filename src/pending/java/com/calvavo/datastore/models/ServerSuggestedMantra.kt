package com.calvavo.datastore.models

import androidx.annotation.Keep
import json.JsonNameAnnotation

@Keep
data class ServerSuggestedMantra(@field:JsonNameAnnotation("id") val id: String,
                                 @field:JsonNameAnnotation("name") val name: String,
                                 @field:JsonNameAnnotation("text") val mantra: String?)
