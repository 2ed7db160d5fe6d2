/*
 * Converts AcceptOrRejectChatRequestMutation.ChatSessions to and from a JSON object with a single
 * edges array. Each element goes through NodeQueryAdapter wrapped by obj() and nullable(), so
 * entries can be null but the array itself cannot.
 */
package app.graphql.adapter

import app.graphql.AcceptOrRejectChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter3 : Adapter<AcceptOrRejectChatRequestMutation.ChatSessions> {
    val RESPONSE_NAMES = listOf(
        "edges",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOrRejectChatRequestMutation.ChatSessions {
        var _edges: List<AcceptOrRejectChatRequestMutation.SessionEdge?>? = null
        // Whenever selectName yields anything other than 0, the loop stops and the collected value
        // is used.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _edges = NodeQueryAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws NullPointerException when no edges field was read.
        return AcceptOrRejectChatRequestMutation.ChatSessions(
            _edges!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOrRejectChatRequestMutation.ChatSessions) {
        writer.name("edges")
        NodeQueryAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
