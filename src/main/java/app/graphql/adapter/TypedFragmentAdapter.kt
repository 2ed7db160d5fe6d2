/*
 * Reads the EndChat node, which carries __typename plus fragment fields parsed by
 * ChatSessionDetailsAdapter, into EndChatNode and back. fromJson makes two passes over the same
 * object. The first pass finds __typename, and after rewind the fragment adapter reads the object
 * again from its start. toJson writes both parts into one object.
 */
package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.EndChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<EndChatMutation.EndChatNode> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EndChatMutation.EndChatNode {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Fails with IllegalStateException when the object has no __typename key, before any
        // fragment parsing starts.
        check(typename != null) { "__typename was not found" }

        // Re-read the same object to parse the fragment fields
        reader.rewind()
        val chatSessionDetails = ChatSessionDetailsAdapter.fromJson(reader, customScalarAdapters)

        return EndChatMutation.EndChatNode(
            typename = typename,
            chatSessionDetails = chatSessionDetails
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EndChatMutation.EndChatNode
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields go into the same object right after __typename, and no braces of
        // their own are written here.
        ChatSessionDetailsAdapter.toJson(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
