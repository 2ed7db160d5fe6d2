/*
 * Converts GetUserChatsListQuery's GetUserChats connection, which holds only an edges list. Each
 * element of the list goes to NodeResponseAdapter3, wrapped so that it is read as a JSON object
 * and may be null.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsListQuery
import app.graphql.GetUserChatsListQuery.Edge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EdgesAdapter9 : Adapter<GetUserChatsListQuery.GetUserChats> {
    val RESPONSE_NAMES = listOf("edges")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatsListQuery.GetUserChats {
        var edges: List<Edge?>? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the chain from the inside out: obj() opens and closes each element's
                // object, nullable() allows null entries and list() reads the array. The list
                // itself is not wrapped in nullable().
                0 -> edges = NodeResponseAdapter3.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges!! throws NullPointerException if the edges key never appeared, so this field is
        // required.
        return GetUserChatsListQuery.GetUserChats(
        edges = edges!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatsListQuery.GetUserChats) {
        writer.name("edges")
        NodeResponseAdapter3.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
