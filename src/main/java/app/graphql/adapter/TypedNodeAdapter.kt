/*
 * Builds AcceptOrRejectChatRequestMutation.SessionNode from JSON by reading the object twice:
 * first for __typename, then, after rewinding, through ChatSessionDetailsAdapter for the
 * fragment's fields. toJson writes __typename and then lets the fragment adapter write its fields
 * into the same object.
 */
package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.AcceptOrRejectChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<AcceptOrRejectChatRequestMutation.SessionNode> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AcceptOrRejectChatRequestMutation.SessionNode {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message. After the check,
        // typename is smart-cast to a non-null String.
        check(typename != null) { "__typename was not found" }
        // Read the same object again for the fragment fields
        reader.rewind()
        // Without the rewind above, ChatSessionDetailsAdapter would start where the __typename
        // pass stopped and miss the fragment fields.
        val chatSessionDetails =
            ChatSessionDetailsAdapter
                .fromJson(reader, customScalarAdapters)
        return AcceptOrRejectChatRequestMutation.SessionNode(
            __typename = typename,
            chatSessionDetails = chatSessionDetails,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AcceptOrRejectChatRequestMutation.SessionNode,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChatSessionDetailsAdapter.toJson(writer, customScalarAdapters, value.chatSessionDetails)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )
}
