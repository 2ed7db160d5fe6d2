/*
 * Gson-mapped free-text input for a node: the JSON keys type, hint, text and nextNodeId fill
 * inputType, inputHint, inputText and nextNode.
 */
package com.calvavo.snugglesbot.impl.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerCyteviaInputType(
    @SerializedName("type")
    val inputType: String,
    @SerializedName("hint")
    val inputHint: String,
    @SerializedName("text")
    val inputText: String,
    @SerializedName("nextNodeId")
    val nextNode: String
)
