package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.EndChatMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TypedFragmentAdapter : a_2<EndChatMutation.EndChatNode> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(
        reader: d_2,
        customScalarAdapters: f_2
    ): EndChatMutation.EndChatNode {
        var typename: String? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // __typename must be present. A missing one throws IllegalStateException before c1() and
        // the fragment read run.
        check(typename != null) { "__typename was not found" }

        // Re-read the same object to parse the fragment fields
        reader.c1()
        val chatSessionDetails = ChatSessionDetailsAdapter.d(reader, customScalarAdapters)

        return EndChatMutation.EndChatNode(
            typename = typename,
            chatSessionDetails = chatSessionDetails
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: EndChatMutation.EndChatNode
    ) {
        // __typename and the fragment's fields go into the same object, mirroring the two passes
        // over it in d.
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.typename)
        ChatSessionDetailsAdapter.e(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
