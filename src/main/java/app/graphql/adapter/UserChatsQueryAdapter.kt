/*
 * Converts the top-level data of GetUserChatsQuery. Its single nullable "getUserChats" object is
 * parsed by NodeEdgesAdapter.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserChatsQueryAdapter : Adapter<GetUserChatsQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("getUserChats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatsQuery.Data {
        var getUserChats: GetUserChatsQuery.GetUserChats? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads the nested object without buffering. nullable() maps a JSON null
                // connection to null.
                0 -> getUserChats = NodeEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the key is missing, getUserChats stays null instead of throwing.
        return GetUserChatsQuery.Data(getUserChats = getUserChats)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatsQuery.Data) {
        writer.name("getUserChats")
        NodeEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getUserChats)
    }
}
