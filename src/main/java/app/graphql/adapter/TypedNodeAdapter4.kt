/*
 * Reads a GetUserChatsListQuery Node in two passes over one JSON object. The first pass finds
 * __typename; the reader is then rewound so ChatListDetailsAdapter can parse the same object into
 * chatListDetails. Writing mirrors this: __typename is emitted first, followed by
 * ChatListDetailsAdapter's fields in the same object.
 */
package app.graphql.adapter

import app.chat2.ChatListDetailsAdapter
import app.graphql.GetUserChatsListQuery
import app.graphql.GetUserChatsListQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter4: Adapter<Node> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException with this message when no __typename key was read. After
        // the check, __typename is known to be non-null.
        check(__typename != null) {
            "__typename was not found"
        }

        // Rewinding returns the reader to the start of the object, so ChatListDetailsAdapter sees
        // every field, including __typename. The reader passed in must therefore support rewind.
        reader.rewind()

        val chatListDetails = ChatListDetailsAdapter.fromJson(reader, customScalarAdapters)

        return GetUserChatsListQuery.Node(
            __typename = __typename,

            // ChatListDetails
            chatListDetails = chatListDetails,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ChatListDetailsAdapter.toJson(writer, customScalarAdapters, value.chatListDetails)
    }
}
