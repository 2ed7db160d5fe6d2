/*
 * One dialogue step with its message, reply options, optional next node and input field; Gson
 * reads metaDataType from the "metadata_type" key.
 */
package com.calvavo.snugglesbot.impl.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class CyteviaNode(
    val nodeId: String,
    val message: CyteviaMessage,
    val responses: List<CyteviaResponseMessage>,
    val nextNodeId: String?,
    val userInputType: CyteviaInputType?,
    @SerializedName("metadata_type")
    val metaDataType: String? = ""
) : Serializable
