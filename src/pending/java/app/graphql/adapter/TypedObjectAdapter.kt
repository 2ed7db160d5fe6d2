package app.graphql.adapter

import app.chat2.ChatRequestDetailsAdapter
import app.graphql.CreateReconnectChatRequestMutation
import app.graphql.CreateReconnectChatRequestMutation.ReconnectRequestData
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * ReconnectRequestData is a __typename key followed by the ChatRequestDetails fields, read from
 * and written to the same reader or writer.
 */
object TypedObjectAdapter: a_2<ReconnectRequestData> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: f_2): ReconnectRequestData {
        var __typename: String? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.d(reader, customScalarAdapters)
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
        reader.c1()

        val chatRequestDetails = ChatRequestDetailsAdapter.d(reader, customScalarAdapters)

        return CreateReconnectChatRequestMutation.ReconnectRequestData(
            __typename = __typename,

            // ChatRequestDetails
            chatRequestDetails = chatRequestDetails,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: ReconnectRequestData) {
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.__typename)

        ChatRequestDetailsAdapter.e(writer, customScalarAdapters, value.chatRequestDetails)
    }
}
