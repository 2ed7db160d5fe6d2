/*
 * Fetches a page of preferred advisors using first and offset paging and maps the reply into
 * nested data classes. serializeVariables writes both paging values, and PreferredAdvisorsAdapter
 * decodes the response into PreferredAdvisorsData. The nesting runs from AdvisorConnection through
 * AdvisorEdge to AdvisorNode, which holds the advisor, their chat status and quota, and a
 * last-connected value. Unlike the mutation, this query uses no fragments, so every field is held
 * directly in these classes.
 */
package app.graphql

import app.graphql.adapter.PreferredAdvisorsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.api.types.ChatStatus
import com.apollographql.apollo3.api.CompiledField

/**
 * Query to get preferred advisors
 */
data class PreferredAdvisorsQuery(
    val first: Int,
    val offset: Int
) : Query<PreferredAdvisorsQuery.PreferredAdvisorsData> {

    override fun id(): String = "fdb7e244fe93bd14e1beeb21ce738ff8d963018549266aae7bd09d1f00be8cf6"
    override fun rootField(): CompiledField = rootFieldOf("Query")

    /**
     * Matches the operation name inside document(), not the class name, and toString reuses that
     * name.
     */
    override fun name(): String = "GetPreferMwarriorList"
    
    override fun document(): String = "query GetPreferMwarriorList(${'$'}first: Int!, ${'$'}offset: Int!) { getPreferredAdvisors(first: ${'$'}first, offset: ${'$'}offset) { edges { node { advisor { id userId username profile { displayPic } } chat { status quota { daysLeft resetDate quotaLeft } } lastConnectedOn } } } }"

    /**
     * Both variables are declared Int! in the document, so both are always written. For example,
     * first=10 and offset=20 produce {"first":10,"offset":20}.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, offset)
    }

    override fun adapter(): Adapter<PreferredAdvisorsData> = PreferredAdvisorsAdapter.obj()

    override fun toString(): String = "GetPreferMwarriorListQuery(first=$first, offset=$offset)"

    data class PreferredAdvisorsData(
        val getPreferredAdvisors: AdvisorConnection?
    ) : Query.Data {
        override fun toString(): String = "Data(getPreferredAdvisors=$getPreferredAdvisors)"
    }

    data class AdvisorConnection(
        val edges: List<AdvisorEdge?>
    ) {
        override fun toString(): String = "GetPreferredAdvisors(edges=$edges)"
    }

    data class AdvisorEdge(
        val node: AdvisorNode?
    ) {
        override fun toString(): String = "Edge(node=$node)"
    }

    /**
     * lastConnectedOn, like Advisor.userId, is typed Any?, so callers must inspect or cast it
     * before use.
     */
    data class AdvisorNode(
        val advisor: Advisor,
        val chat: AdvisorChat?,
        val lastConnectedOn: Any?
    ) {
        override fun toString(): String = "Node(advisor=$advisor, chat=$chat, lastConnectedOn=$lastConnectedOn)"
    }

    data class Advisor(
        val id: String,
        val userId: Any?,
        val username: String,
        val profile: AdvisorProfile?
    )

    data class AdvisorProfile(
        val displayPic: String?
    ) {
        override fun toString(): String = "Profile(displayPic=$displayPic)"
    }

    /**
     * status is non-null, but quota and each of its three fields may be null.
     */
    data class AdvisorChat(
        val status: ChatStatus,
        val quota: ChatQuota2?
    ) {
        override fun toString(): String = "Chat(status=$status, quota=$quota)"
    }

    data class ChatQuota2(
        val daysLeft: Int?,
        val resetDate: String?,
        val quotaLeft: Int?
    ) {
        override fun toString(): String = "Quota(daysLeft=$daysLeft, resetDate=$resetDate, quotaLeft=$quotaLeft)"
    }
}
