package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.GetUserChatByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedDataAdapter : Adapter<GetUserChatByIdQuery.Node> {
    val FIELD_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatByIdQuery.Node {
        var typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The check fails with IllegalStateException before any fragment field is read, so a node
        // without __typename never reaches ChatSessionDetailsAdapter.
        check(typename != null) {
            "__typename was not found"
        }
        // Go back to the start of the object and read the fragment fields from it
        reader.rewind()
        val chatSessionDetails = ChatSessionDetailsAdapter.fromJson(reader, customScalarAdapters)
        return GetUserChatByIdQuery.Node(
            typename = typename,
            chatSessionDetails = chatSessionDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatByIdQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields go into the same object right after __typename, with no key of their
        // own, matching how d reads them back from the rewound object.
        ChatSessionDetailsAdapter.toJson(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
