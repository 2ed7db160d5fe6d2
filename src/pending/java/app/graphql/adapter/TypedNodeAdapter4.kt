package app.graphql.adapter

import app.chat2.ChatListDetailsAdapter
import app.graphql.GetUserChatsListQuery
import app.graphql.GetUserChatsListQuery.Node
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Node is a __typename key plus the ChatListDetails fields, read from the same reader.
 */
object TypedNodeAdapter4: a_2<Node> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: f_2): Node {
        var __typename: String? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename, parsing stops with IllegalStateException "__typename was not found".
        check(__typename != null) {
            "__typename was not found"
        }

        // Called only after the check passes and before ChatListDetailsAdapter reads.
        reader.c1()

        val chatListDetails = ChatListDetailsAdapter.d(reader, customScalarAdapters)

        return GetUserChatsListQuery.Node(
            __typename = __typename,

            // ChatListDetails
            chatListDetails = chatListDetails,
        )
    }

    /**
     * The fragment fields follow __typename directly, with no key of their own.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: Node) {
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.__typename)

        ChatListDetailsAdapter.e(writer, customScalarAdapters, value.chatListDetails)
    }
}
