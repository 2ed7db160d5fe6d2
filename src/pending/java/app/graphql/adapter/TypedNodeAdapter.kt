package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.AcceptOrRejectChatRequestMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TypedNodeAdapter : a_2<AcceptOrRejectChatRequestMutation.SessionNode> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): AcceptOrRejectChatRequestMutation.SessionNode {
        var typename: String? = null
        while (true) {
            // Only __typename is matched by name, and the loop stops at the first other result.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException with this message when the response has no __typename.
        check(typename != null) { "__typename was not found" }
        // Read the same object again for the fragment fields
        reader.c1()
        // This must follow the call above, because the fragment adapter reads the same object that
        // __typename came from.
        val chatSessionDetails =
            ChatSessionDetailsAdapter
                .d(reader, customScalarAdapters)
        return AcceptOrRejectChatRequestMutation.SessionNode(
            typename = typename,
            chatSessionDetails = chatSessionDetails,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: AcceptOrRejectChatRequestMutation.SessionNode,
    ) {
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.typename)
        // The fragment fields go into the same object right after __typename, with no key of their
        // own.
        ChatSessionDetailsAdapter.e(writer, customScalarAdapters, value.chatSessionDetails)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )
}
