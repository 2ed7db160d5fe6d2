/*
 * Gson-mapped node of the server tree: its id, a message, reply options, and an optional next node
 * id, user input description and metadata type read from metadata_type.
 */
package com.calvavo.snugglesbot.impl.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerCyteviaNode(
    @SerializedName("nodeId")
    val nodeId: String,
    @SerializedName("message")
    val message: ServerCyteviaMessage,
    @SerializedName("responses")
    val responses: List<ServerCyteviaResponse>,
    @SerializedName("nextNodeId")
    val nextNodeId: String?,
    @SerializedName("userInputType")
    val userInputType: ServerCyteviaInputType?,
    @SerializedName("metadata_type")
    val metaDataType: String?
)
