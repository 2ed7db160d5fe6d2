/*
 * Converts the data of the user-chats-list query, whose only field getUserChats is an optional
 * object handled by EdgesAdapter9 through obj() and nullable(). fromJson leaves the field null
 * when the key is missing or holds JSON null, so callers must handle a null getUserChats. toJson
 * writes the name and delegates to the same chain.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetUserChatsAdapter : Adapter<GetUserChatsListQuery.GetUserChatsListData> {
    val GET_USER_CHATS_KEYS = listOf("getUserChats")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserChatsListQuery.GetUserChatsListData {
        var getUserChats: GetUserChatsListQuery.GetUserChats? = null

        while (true) {
            when (reader.selectName(GET_USER_CHATS_KEYS)) {
                // Any selectName result other than 0 ends the loop. A repeated getUserChats key
                // overwrites the earlier value.
                0 -> getUserChats = EdgesAdapter9.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetUserChatsListQuery.GetUserChatsListData(
            getUserChats = getUserChats
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserChatsListQuery.GetUserChatsListData
    ) {
        writer.name("getUserChats")

        EdgesAdapter9.obj().nullable().toJson(writer, customScalarAdapters, value.getUserChats)
    }
}
