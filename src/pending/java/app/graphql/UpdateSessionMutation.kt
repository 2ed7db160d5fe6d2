package app.graphql

import app.api.types.UpdateSessionMutationInput
import app.chat2.ChatSessionDetails
import app.chat4.ChatSessionInputAdapter
import app.graphql.adapter.UpdateSessionAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.l_2
import q2.o_2
import u2.e_2

/**
 * The response type mirrors the operation text: data sits under updateSession, and Data1 pairs
 * __typename with the chatSessionDetails fragment.
 */
data class UpdateSessionMutation(val input: UpdateSessionMutationInput) : l_2<UpdateSessionMutation.Data> {
    // Writes the operation's variables.
    override fun a(writer: e_2, customScalarAdapters: f_2) {
        writer.q1("input");
        // The operation declares input as non-null, so it is always written.
        b_2.d(ChatSessionInputAdapter, false).e(writer, customScalarAdapters, input)
    }

    // Adapter that reads the response data.
    override fun b(): a_2<Data> = b_2.d(UpdateSessionAdapter, false)

    override fun c(): String = "mutation updateSession(\$input: UpdateSessionMutationInput!) { updateSession(input: \$input) { data { __typename ...chatSessionDetails } } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    override fun id(): String = "d02e59870ad0abf85ae8389cd2b62bb8ee993716a3181b455d6f0b0066eb0d2c"

    override fun name(): String = "updateSession"

    /**
     * updateSession and its data are both nullable, so callers must handle either being absent.
     */
    data class Data(val updateSession: UpdateSession?) : o_2.a_2

    data class UpdateSession(val data: Data1?)

    data class Data1(val __typename: String, val chatSessionDetails: ChatSessionDetails)
}
