package app.graphql

import app.api.types.EndChatMutationInput
import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.graphql.adapter.EndChatAdapter

data class EndChatMutation(val input: EndChatMutationInput, val noOfSessions: q2.p_2<Int>) :
    q2.l_2<EndChatMutation.Data> {
    override fun a(writer: u2.e_2, customScalarAdapters: q2.f_2) {
        writer.q1("input")
        q2.b_2.d(
            androidx.databinding.a_2.g,
            false,
            1
        ).e(writer, customScalarAdapters, input)

        // $noOfSessions is a nullable Int in c(). Leaving it out is valid and leaves the sessions
        // page size unset.
        noOfSessions.let { noOfSessionsInput ->
            // the variable is only written when a value is present
            if (noOfSessionsInput is q2.p_2.b_2) {
                writer.q1("noOfSessions")
                q2.b_2.e(q2.b_2.h).c(
                    writer,
                    customScalarAdapters,
                    noOfSessionsInput
                )
            }
        }

    }

    override fun b(): q2.a_2<Data> = q2.b_2.d(
        EndChatAdapter,
        false,
        1
    )

    /**
     * Sessions always start at offset 0, so noOfSessions selects the first N. For example, 3
     * returns the first three sessions. Both fragments are inlined and must stay in this string.
     */
    override fun c(): String =
        "mutation endChat(\$input: EndChatMutationInput!, \$noOfSessions: Int) { endChat(input: \$input) { data { __typename ...chatDetails isPreferredAdvisor sessions(offset: 0, first: \$noOfSessions) { edges { node { __typename ...chatSessionDetails } } } } } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    override fun id(): String = "5e9896462ebf584f16bf8cb6fa87e2dd9a95ca7aecffe9778c47f8631a8ba988"

    override fun name(): String = "endChat"

    data class Data(
        val endChat: EndChat?,
    ) : q2.o_2.a_2

    data class EndChat(
        val data: Data1?,
    )

    /**
     * chatDetails holds the fragment's fields. __typename and isPreferredAdvisor are selected
     * beside it on the same object.
     */
    data class Data1(
        val __typename: String,
        val isPreferredAdvisor: Boolean?,
        val sessions: Sessions?,
        val chatDetails: ChatDetails,

        )

    /**
     * The edges list is non-null, but each node may be null.
     */
    data class Edge(
        val node: Node?,
    )

    data class Node(
        val __typename: String,
        val chatSessionDetails: ChatSessionDetails,
    )

    data class Sessions(
        val edges: List<Edge>,
    )

}
