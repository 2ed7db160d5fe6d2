package app.graphql.adapter

import app.chat2.ChatRequestDetailsAdapter
import app.graphql.CreateReconnectChatRequestMutation
import app.graphql.CreateReconnectChatRequestMutation.ReconnectRequestData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * ReconnectRequestData is a __typename key followed by the ChatRequestDetails fields, read from
 * and written to the same reader or writer.
 */
object TypedObjectAdapter: Adapter<ReconnectRequestData> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReconnectRequestData {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename stops parsing with IllegalStateException, and the fragment fields
        // are never read.
        check(__typename != null) {
            "__typename was not found"
        }

        // This runs only after the check passes, and before ChatRequestDetailsAdapter takes over
        // the reader.
        reader.rewind()

        val chatRequestDetails = ChatRequestDetailsAdapter.fromJson(reader, customScalarAdapters)

        return CreateReconnectChatRequestMutation.ReconnectRequestData(
            __typename = __typename,

            // ChatRequestDetails
            chatRequestDetails = chatRequestDetails,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReconnectRequestData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ChatRequestDetailsAdapter.toJson(writer, customScalarAdapters, value.chatRequestDetails)
    }
}
