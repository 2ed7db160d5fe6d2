package com.calvavo.snugglesbot.impl.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same fields as CyteviaResponseMessage, but metaId has no default value here.
 */
@Keep
data class ServerCyteviaResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("nextNodeId")
    val nextNodeId: String,
    @SerializedName("triggerAction")
    val triggerAction: String?,
    @SerializedName("meta_id")
    val metaId: String?
)
