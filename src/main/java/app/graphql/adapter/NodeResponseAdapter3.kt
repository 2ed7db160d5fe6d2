/*
 * Decodes one edge of the GetUserChatsListQuery chat list. Its only field, node, is decoded by
 * TypedNodeAdapter4 and may be null. EdgesAdapter9 calls this adapter for each element of its
 * edges list.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeResponseAdapter3 : Adapter<GetUserChatsListQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatsListQuery.Edge {
        var node: GetUserChatsListQuery.Node? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true passed to obj sets its buffered flag, unlike the plain obj() calls
                // elsewhere. nullable() lets a JSON null node become null.
                0 -> node = TypedNodeAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An edge without a node key is still built, with node set to null.
        return GetUserChatsListQuery.Edge(
        node = node
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatsListQuery.Edge) {
        writer.name("node")
        TypedNodeAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
