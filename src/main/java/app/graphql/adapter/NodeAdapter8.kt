/*
 * Converts one edge of the user-chats connection in GetUserChatsQuery. The edge holds a nullable
 * "node" object parsed by TypedNodeAdapter5 through a buffered object adapter.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter8 : Adapter<GetUserChatsQuery.GetUserChatsSessionEdge> {
    val RESPONSE_NAMES = listOf<String>("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatsQuery.GetUserChatsSessionEdge {
        var node: GetUserChatsQuery.GetUserChatsSessionNode? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the node object first, so TypedNodeAdapter5 can rewind within
                // it. nullable() maps a JSON null node to null.
                0 -> node = TypedNodeAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An edge without a "node" key is still built, with node null.
        return GetUserChatsQuery.GetUserChatsSessionEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatsQuery.GetUserChatsSessionEdge) {
        writer.name("node")
        TypedNodeAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
