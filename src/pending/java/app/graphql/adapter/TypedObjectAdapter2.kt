package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.ResumeChatMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TypedObjectAdapter2 : a_2<ResumeChatMutation.Node> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun d(reader: d_2, customScalarAdapters: f_2): ResumeChatMutation.Node {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename fails here with IllegalStateException carrying this message, before
        // the fragment is read.
        checkNotNull(__typename) {
            "__typename was not found"
        }
        reader.c1()
        val chatSessionDetails = ChatSessionDetailsAdapter.d(reader, customScalarAdapters)
        return ResumeChatMutation.Node(
                __typename = __typename,chatSessionDetails = chatSessionDetails)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: ResumeChatMutation.Node) {
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written straight after __typename, with no key of their own,
        // so they land in the same object.
        ChatSessionDetailsAdapter.e(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
