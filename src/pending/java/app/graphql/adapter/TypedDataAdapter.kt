package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.GetUserChatByIdQuery
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TypedDataAdapter : a_2<GetUserChatByIdQuery.Node> {
    val FIELD_NAMES: List<String> = g_2.c("__typename")
    override fun d(reader: d_2, customScalarAdapters: f_2): GetUserChatByIdQuery.Node {
        var typename: String? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> typename = b_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // The check fails with IllegalStateException before any fragment field is read, so a node
        // without __typename never reaches ChatSessionDetailsAdapter.
        check(typename != null) {
            "__typename was not found"
        }
        // Go back to the start of the object and read the fragment fields from it
        reader.c1()
        val chatSessionDetails = ChatSessionDetailsAdapter.d(reader, customScalarAdapters)
        return GetUserChatByIdQuery.Node(
            typename = typename,
            chatSessionDetails = chatSessionDetails
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetUserChatByIdQuery.Node) {
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.typename)
        // The fragment fields go into the same object right after __typename, with no key of their
        // own, matching how d reads them back from the rewound object.
        ChatSessionDetailsAdapter.e(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
