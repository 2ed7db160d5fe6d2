/*
 * Converts EndChatMutation.EndChatSessions, which holds one required edges array, to and from
 * JSON. Each array element is handled by NodeAdapter inside obj() and nullable(), so a null
 * element stays null in the list while a present one is read as an object.
 */
package app.graphql.adapter

import app.graphql.EndChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter2 : Adapter<EndChatMutation.EndChatSessions> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EndChatMutation.EndChatSessions {
        var edges: List<EndChatMutation.EndChatEdge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges =
                    NodeAdapter.obj().nullable().list()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges must be present: if the field never appeared, edges!! throws NullPointerException.
        // An empty array yields an empty list.
        return EndChatMutation.EndChatSessions(
            edges = edges!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndChatMutation.EndChatSessions,
    ) {
        writer.name("edges")
        NodeAdapter.obj().nullable().list()
            .toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "edges",
    )
}
