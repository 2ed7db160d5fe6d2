package app.graphql

import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.graphql.adapter.GetUserChatByIdAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class GetUserChatByIdQuery(
    val chatId: Optional<String?> = Optional.Absent,
    val noOfSessions: Optional<Int?> = Optional.Absent
) : Query<GetUserChatByIdQuery.Data> {

    override fun id() = "de4aaf906db73dfa5e4113ed842ff4fae707e18e4382c74b4949ed5b1e431b8c"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name() = "getUserChatById"

    /**
     * The data classes below mirror this selection. Sessions always start at offset 0, so
     * noOfSessions only limits how many of the first sessions come back.
     */
    override fun document() = "query getUserChatById(${'$'}chatId: String, ${'$'}noOfSessions: Int) { getUserChatById(chatId: ${'$'}chatId) { __typename ...chatDetails sessions(offset: 0, first: ${'$'}noOfSessions) { edges { node { __typename ...chatSessionDetails } } } isPreferredAdvisor blocked { byPeer byAdvisor } reports { byPeer byAdvisor } } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    override fun adapter(): Adapter<Data> =
        GetUserChatByIdAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Only variables that were given a value are written
        if (chatId is Optional.Present) {
            // The key must match the chatId variable name in the query text.
            writer.name("chatId")
            NullableStringAdapter.present()
                    .toJson(writer, customScalarAdapters, chatId)
        }
        if (noOfSessions is Optional.Present) {
            // Must match the noOfSessions variable name in the query text.
            writer.name("noOfSessions")
            NullableIntAdapter.present()
                    .toJson(writer, customScalarAdapters, noOfSessions)
        }
    }

    data class Data(
        val getUserChatById: GetUserChatById?
    ) : Query.Data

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
