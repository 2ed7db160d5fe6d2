/*
 * Gson-mapped root of the server tree, shaped like CyteviaTree: nodes in a two-level map, the
 * start node id and a version.
 */
package com.calvavo.snugglesbot.impl.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerCyteviaTree(
    @SerializedName("nodes")
    val nodes: Map<String, Map<String, ServerCyteviaNode>>,
    @SerializedName("startNodeId")
    val startNodeId: String,
    @SerializedName("version")
    val version: Int
)
