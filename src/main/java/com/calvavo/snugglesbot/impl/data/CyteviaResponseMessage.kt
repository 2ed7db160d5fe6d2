/*
 * Serializable record of one reply option: its id, optional title, the node it leads to, an
 * optional action and a meta id read from the JSON key meta_id, defaulting to empty.
 */
package com.calvavo.snugglesbot.impl.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CyteviaResponseMessage(
    val id: String,
    val title: String?,
    val nextNodeId: String,
    val triggerAction: String?,
    @SerializedName("meta_id")
    val metaId: String? = ""
) : Serializable
