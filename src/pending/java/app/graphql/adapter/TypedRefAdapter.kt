package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.UpdateSessionMutation
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * This follows the same shape as TypedDataAdapter: a pass for __typename, then a rewind so
 * ChatSessionDetailsAdapter reads the whole object.
 */
object TypedRefAdapter : a_2<UpdateSessionMutation.ChatSessionSelection> {
    val FIELD_NAMES: List<String> = g_2.c("__typename")
    override fun d(reader: d_2, customScalarAdapters: f_2): UpdateSessionMutation.ChatSessionSelection {
        var typename: String? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> typename = b_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // This throws IllegalStateException when __typename is absent, before the reader is
        // rewound or any fragment field is read.
        check(typename != null) {
            "__typename was not found"
        }
        // Go back to the start of the object and read the fragment fields from it
        reader.c1()
        val chatSessionDetails = ChatSessionDetailsAdapter.d(reader, customScalarAdapters)
        return UpdateSessionMutation.ChatSessionSelection(
            typename = typename,
            chatSessionDetails = chatSessionDetails
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: UpdateSessionMutation.ChatSessionSelection) {
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.typename)
        // There is no separate key, so the fragment fields share the object with __typename, just
        // as d reads them.
        ChatSessionDetailsAdapter.e(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
