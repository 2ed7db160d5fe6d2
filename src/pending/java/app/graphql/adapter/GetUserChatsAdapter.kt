package app.graphql.adapter

import app.graphql.GetUserChatsListQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object GetUserChatsAdapter : Adapter<GetUserChatsListQuery.GetUserChatsListData> {
    val GET_USER_CHATS_KEYS = listOf("getUserChats")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserChatsListQuery.GetUserChatsListData {
        var getUserChats: GetUserChatsListQuery.GetUserChats? = null

        // Reads keys until selectName returns an index outside GET_USER_CHATS_KEYS; a repeated key
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(GET_USER_CHATS_KEYS)) {
                0 -> getUserChats = Adapters.nullable(Adapters.d(EdgesAdapter9, false, 1)).fromJson(reader, customScalarAdapters)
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
        // The key is written even when getUserChats is null.
        writer.name("getUserChats")

        Adapters.nullable(Adapters.d(EdgesAdapter9, false, 1)).toJson(writer, customScalarAdapters, value.getUserChats)
    }
}
