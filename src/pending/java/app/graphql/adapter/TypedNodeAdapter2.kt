package app.graphql.adapter

import app.chat2.ChatRequestDetailsAdapter
import app.graphql.CreateChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Reads a result holding __typename plus the fields of the chat request details fragment.
 */
object TypedNodeAdapter2 : Adapter<CreateChatRequestMutation.CreateChatRequestResultData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateChatRequestMutation.CreateChatRequestResultData {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checked before rewinding so a missing __typename fails with a clear message.
        if (typename == null) throw IllegalStateException("__typename was not found")

        // Rewinding lets the fragment adapter read the same object from its start, including
        // fields this loop already passed.
        reader.rewind()
        val chatRequestDetails = ChatRequestDetailsAdapter.fromJson(reader, customScalarAdapters)

        return CreateChatRequestMutation.CreateChatRequestResultData(
            typename = typename,
            chatRequestDetails = chatRequestDetails
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateChatRequestMutation.CreateChatRequestResultData
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields go into the same object right after __typename, under no name of their
        // own.
        ChatRequestDetailsAdapter.toJson(writer, customScalarAdapters, value.chatRequestDetails)
    }
}
