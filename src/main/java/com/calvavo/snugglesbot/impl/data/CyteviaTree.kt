/*
 * Holds a chat tree as nodes in a two-level map, outer key then node key, with its start node id
 * and version, and looks nodes up by dotted id.
 */
package com.calvavo.snugglesbot.impl.data

import androidx.annotation.Keep
import java.io.Serializable
import ui.logCrashlyticsException

@Keep
data class CyteviaTree(
    val nodes: Map<String, Map<String, CyteviaNode>>,
    val startNodeId: String,
    val version: Int
) : Serializable {
    // Node ids have the form "<group>.<node>"
    @Throws(IllegalArgumentException::class)
    fun getNode(id: String): CyteviaNode? {
        return try {
            // Parts after the second are ignored, so "a.b.c" looks up group "a", node "b".
            val parsedIdArray = id.split(".")
            val key = parsedIdArray[0]
            // An id without a dot fails here with an index error; it is caught below like a
            // missing node, logged, and null is returned.
            val node = parsedIdArray[1]
            nodes[key]?.get(node) ?: throw IllegalArgumentException("No node found for id : $id")
        } catch (e: Exception) {
            this.logCrashlyticsException(e, "Unacceptable ID used to fetch node : $id")
            null
        }
    }
}
