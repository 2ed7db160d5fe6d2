package app.graphql

import app.api.types.CallStatus
import app.graphql.adapter.ChatQuotaWrapperAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.o_2
import q2.p_2
import q2.q_2
import u2.e_2

/**
 * Because a() writes "first" only when it is a p_2.b_2, this default decides whether the query is
 * sent with or without a $first value.
 */
data class GetChatRequestsQuery(
    val first: p_2<Int> = p_2.a_2.a,
) : q_2<GetChatRequestsQuery.Data> {
    public override fun id(): String =
            "eac09e0dad26016b74ab2b68044cafcd91e3be77b5703ee795ed13f182b4b7af"

    /**
     * The fields selected here mirror the Node, Tag, User and Profile classes below, so the text
     * and those classes must change together.
     */
    public override fun c(): String =
            """query GetChatRequests(${'$'}first: Int) { availableChatRequests(first: ${"$"}first) { edges { node { createdAt modifiedAt id tag { id name displayName } user { id username profile { displayPic } } newUser moodRecording status matchScore type } } } }"""

    public override fun name(): String = "GetChatRequests"

    // Only a present value of "first" is written to the variables
    public override fun a(writer: e_2, customScalarAdapters: f_2) {
        if (first is p_2.b_2) {
            writer.q1("first")
            // The name written above must match the $first variable in the query text.
            b_2.e(b_2.h).c(writer, customScalarAdapters, first)
        }
    }

    public override fun b(): a_2<Data> = b_2.d(ChatQuotaWrapperAdapter, false, 1)

    public data class Data(
        public val availableChatRequests: AvailableChatRequests?,
    ) : o_2.a_2

    public data class AvailableChatRequests(
        public val edges: List<Edge>,
    )

    public data class Edge(
        public val node: Node?,
    )

    /**
     * createdAt and modifiedAt are typed Any, so callers must convert them to a concrete type
     * themselves.
     */
    public data class Node(
        public val createdAt: Any,
        public val modifiedAt: Any,
        public val id: String,
        public val tag: Tag?,
        public val user: User?,
        public val newUser: Boolean?,
        public val moodRecording: String,
        public val status: CallStatus,
        public val matchScore: Double?,
        public val type: String?,
    )

    public data class Tag(
        public val id: Any,
        public val name: String,
        public val displayName: String,
    )

    public data class User(
        public val id: String,
        public val username: String,
        public val profile: Profile?,
    )

    public data class Profile(
        public val displayPic: String?,
    )
}
