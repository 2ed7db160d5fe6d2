/*
 * Reads the chat object of GetUserChatRequestByIdQuery in two passes. The first pass collects
 * __typename and the sessions connection. The reader then rewinds, and ChatDetailsAdapter reads
 * the chatDetails fragment from the same object. toJson writes __typename and sessions, then has
 * ChatDetailsAdapter append the fragment's fields into that same object.
 */
package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.GetUserChatRequestByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SessionsAdapter : Adapter<GetUserChatRequestByIdQuery.Chat> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "sessions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetUserChatRequestByIdQuery.Chat {
        var typename: String? = null
        var sessions: GetUserChatRequestByIdQuery.Sessions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> sessions = FeedEdgesAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // __typename is mandatory; without it fromJson stops here with IllegalStateException
        // before any fragment is read.
        if (typename == null) throw IllegalStateException("__typename was not found")

        // The first pass consumed the object, so the reader goes back to its start; otherwise
        // ChatDetailsAdapter would find no fields. This needs a reader that can rewind.
        reader.rewind()
        val chatDetails = ChatDetailsAdapter.fromJson(reader, customScalarAdapters)

        return GetUserChatRequestByIdQuery.Chat(
            __typename = typename,
            sessions = sessions,
            chatDetails = chatDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: GetUserChatRequestByIdQuery.Chat) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("sessions")
        FeedEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sessions)
        // No name is written before this call, because the fragment adapter writes its own names
        // into the open object.
        ChatDetailsAdapter.toJson(writer, customScalarAdapters, value.chatDetails)
    }
}
