/*
 * Builds the getUserChats GraphQL query and names the adapter that parses its reply. Both
 * variables are optional and are written only when present. The operation lists the caller's chats
 * and, for each chat, a slice of its sessions. UserChatsQueryAdapter maps the reply into nested
 * edge and node classes that carry the ChatDetails and ChatSessionDetails fragments.
 */
package app.graphql

import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.graphql.adapter.UserChatsQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class GetUserChatsQuery(
    val isAdvisor: Optional<Boolean?> = Optional.Absent,
    val noOfSessions: Optional<Int?> = Optional.Absent
) : Query<GetUserChatsQuery.Data> {

    // Absent variables are left out of the request.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Optional.Present(null) also passes this check, so isAdvisor goes out as an explicit JSON
        // null. Absent writes nothing at all.
        if (isAdvisor is Optional.Present) {
            writer.name("isAdvisor")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isAdvisor)
        }
        // noOfSessions only feeds the sessions `first` argument, and the offset is fixed at 0. For
        // example, Present(5) asks for at most the first five sessions of each chat.
        if (noOfSessions is Optional.Present) {
            writer.name("noOfSessions")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, noOfSessions)
        }
    }

    override fun adapter(): Adapter<Data> =
        UserChatsQueryAdapter.obj()

    /**
     * isAdvisor goes to getUserChats, while noOfSessions goes to the nested sessions field, so one
     * value limits the sessions of every chat.
     */
    override fun document(): String =
        "query getUserChats(\$isAdvisor: Boolean, \$noOfSessions: Int) { getUserChats(isAdvisor: \$isAdvisor) { edges { node { __typename ...chatDetails sessions(offset: 0, first: \$noOfSessions) { edges { node { __typename ...chatSessionDetails type } } } } } } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    override fun id(): String = "52810ebefdf8b8b0d06e470adf725cbe18fb11e68b9c61bfff66646ea3e26765"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "getUserChats"

    data class Data(
        val getUserChats: GetUserChats?
    ) : Query.Data

    /**
     * The edges list is never null, but each edge and each node can be null, so readers must skip
     * null entries at both levels.
     */
    data class GetUserChats(
        val edges: List<GetUserChatsEdge?>
    )

    data class GetUserChatsEdge(
        val node: GetUserChatsNode?
    )

    /**
     * sessions is nullable apart from chatDetails, which comes from the fragment.
     */
    data class GetUserChatsNode(
        val __typename: String,
        val sessions: GetUserChatsSessions?,
        val chatDetails: ChatDetails
    )

    data class GetUserChatsSessions(
        val edges: List<GetUserChatsSessionEdge?>
    )

    data class GetUserChatsSessionEdge(
        val node: GetUserChatsSessionNode?
    )

    /**
     * type is selected both inside the chatSessionDetails fragment and directly on the node, and
     * this field holds the direct copy.
     */
    data class GetUserChatsSessionNode(
        val typename: String,
        val type: String?,
        val chatSessionDetails: ChatSessionDetails
    )
}
