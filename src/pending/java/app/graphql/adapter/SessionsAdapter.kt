package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.GetUserChatRequestByIdQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Reads a chat carrying __typename, optional sessions and the chat details fragment.
 */
object SessionsAdapter : Adapter<GetUserChatRequestByIdQuery.Chat> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "sessions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetUserChatRequestByIdQuery.Chat {
        var typename: String? = null
        var sessions: GetUserChatRequestByIdQuery.Sessions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> sessions = Adapters.nullable(Adapters.obj(FeedEdgesAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // __typename is required before the fragment is read.
        if (typename == null) throw IllegalStateException("__typename was not found")

        // Rewinding lets ChatDetailsAdapter read the same object from the start, including fields
        // already consumed above.
        reader.rewind()
        val chatDetails = ChatDetailsAdapter.fromJson(reader, customScalarAdapters)

        return GetUserChatRequestByIdQuery.Chat(
            typename = typename,
            sessions = sessions,
            chatDetails = chatDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: GetUserChatRequestByIdQuery.Chat) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("sessions")
        Adapters.nullable(Adapters.obj(FeedEdgesAdapter, false)).toJson(writer, customScalarAdapters, value.sessions)
        // Fragment fields are appended to the same object after sessions.
        ChatDetailsAdapter.toJson(writer, customScalarAdapters, value.chatDetails)
    }
}
