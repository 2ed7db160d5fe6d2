package app.graphql

import app.api.types.CallStatus
import app.graphql.adapter.ChatQuotaWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Because a() writes "first" only when it is a p_2.b_2, this default decides whether the query is
 * sent with or without a $first value.
 */
data class GetChatRequestsQuery(
    val first: Optional<Int> = Optional.Absent,
) : Query<GetChatRequestsQuery.Data> {
    public override fun id(): String =
            "eac09e0dad26016b74ab2b68044cafcd91e3be77b5703ee795ed13f182b4b7af"

    /**
     * The fields selected here mirror the Node, Tag, User and Profile classes below, so the text
     * and those classes must change together.
     */
    public override fun document(): String =
            """query GetChatRequests(${'$'}first: Int) { availableChatRequests(first: ${"$"}first) { edges { node { createdAt modifiedAt id tag { id name displayName } user { id username profile { displayPic } } newUser moodRecording status matchScore type } } } }"""

    public override fun rootField(): CompiledField = rootFieldOf("Query")


    public override fun name(): String = "GetChatRequests"

    // Only a present value of "first" is written to the variables
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (first is Optional.Present) {
            writer.name("first")
            // The name written above must match the $first variable in the query text.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, first)
        }
    }

    public override fun adapter(): Adapter<Data> = ChatQuotaWrapperAdapter.obj()

    public data class Data(
        public val availableChatRequests: AvailableChatRequests?,
    ) : Query.Data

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
