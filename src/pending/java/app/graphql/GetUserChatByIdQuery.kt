package app.graphql

import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.graphql.adapter.GetUserChatByIdAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.o_2
import q2.p_2
import q2.q_2
import u2.e_2

data class GetUserChatByIdQuery(
    val chatId: p_2<String?> = p_2.a_2,
    val noOfSessions: p_2<Int?> = p_2.a_2
) : q_2<GetUserChatByIdQuery.Data> {

    override fun id() = "de4aaf906db73dfa5e4113ed842ff4fae707e18e4382c74b4949ed5b1e431b8c"

    override fun name() = "getUserChatById"

    /**
     * The data classes below mirror this selection. Sessions always start at offset 0, so
     * noOfSessions only limits how many of the first sessions come back.
     */
    override fun c() = "query getUserChatById(${'$'}chatId: String, ${'$'}noOfSessions: Int) { getUserChatById(chatId: ${'$'}chatId) { __typename ...chatDetails sessions(offset: 0, first: ${'$'}noOfSessions) { edges { node { __typename ...chatSessionDetails } } } isPreferredAdvisor blocked { byPeer byAdvisor } reports { byPeer byAdvisor } } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    override fun b(): a_2<Data> =
        b_2.d(GetUserChatByIdAdapter,
                false, 1)

    override fun a(writer: e_2, customScalarAdapters: f_2) {
        // Only variables that were given a value are written
        if (chatId is p_2.b_2) {
            // The key must match the chatId variable name in the query text.
            writer.q1("chatId")
            b_2.e(b_2.f)
                    .c(writer, customScalarAdapters, chatId)
        }
        if (noOfSessions is p_2.b_2) {
            // Must match the noOfSessions variable name in the query text.
            writer.q1("noOfSessions")
            b_2.e(b_2.h)
                    .c(writer, customScalarAdapters, noOfSessions)
        }
    }

    data class Data(
        val getUserChatById: GetUserChatById?
    ) : o_2.a_2

    /**
     * Fields selected through the chatDetails fragment are grouped into chatDetails rather than
     * listed one by one.
     */
    data class GetUserChatById(
        val __typename: String,
        val sessions: Sessions?,
        val isPreferredAdvisor: Boolean?,
        val blocked: Blocked?,
        val reports: Reports?,
        val chatDetails: ChatDetails
    )

    data class Sessions(
        val edges: List<Edge>
    )

    /**
     * Each node may be null, so callers must skip empty edges.
     */
    data class Edge(
        val node: app.graphql.GetUserChatByIdQuery.Node?
    )

    data class Node(
        val __typename: String,
        val chatSessionDetails: ChatSessionDetails
    )

    data class Blocked(
        val byPeer: Boolean?,
        val byAdvisor: Boolean?
    )

    data class Reports(
        val byPeer: Boolean?,
        val byAdvisor: Boolean?
    )
}
