/*
 * Converts a GetUserChatRequestById object between Apollo JSON and its model. fromJson reads the
 * "__typename" and "chat" keys in a first pass, then rewinds the reader so
 * ChatRequestDetailsAdapter can read its fragment fields from the same object. toJson follows the
 * same pattern: it writes the two keys and then lets the fragment adapter add its own fields to
 * the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import app.chat2.ChatRequestDetails
import app.chat2.ChatRequestDetailsAdapter
import app.graphql.GetUserChatRequestByIdQuery.Chat
import app.graphql.GetUserChatRequestByIdQuery.GetUserChatRequestById
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

object ChatAdapter : Adapter<GetUserChatRequestById> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserChatRequestById {
        var _typename: String? = null
        var _chat: Chat? = null
        var chatRequestDetails: ChatRequestDetails? = null

        while (true) {
            // selectName yields the index of the next key found in RESPONSE_NAMES, and any other
            // result ends the loop. The branch numbers must therefore follow that list's order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _chat =
                    SessionsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing __typename throws IllegalStateException, while a missing chat key just leaves
        // chat null.
        check(_typename != null) {
            "__typename was not found"
        }
        // The fragment fields are read again from the start of the same object
        reader.apply {
            // Without rewinding, the fragment adapter would start past the keys this loop has
            // already consumed.
            rewind()
            chatRequestDetails = ChatRequestDetailsAdapter.fromJson(this, customScalarAdapters)
        }
        return GetUserChatRequestById(
            _typename,
            _chat,
            chatRequestDetails!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserChatRequestById
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("chat")
        SessionsAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.chat)

        ChatRequestDetailsAdapter.toJson(writer, customScalarAdapters, value.chatRequestDetails)
    }

    val RESPONSE_NAMES = listOf("__typename", "chat")
}
