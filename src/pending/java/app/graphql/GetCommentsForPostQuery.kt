package app.graphql

import app.api.types.ApprovalStatus
import app.graphql.adapter.GetCommentsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

/**
 * Offset paging: offset is the number of comments to skip. For example, with first = 20, the third
 * page uses offset = 2 * 20 = 40.
 */
data class GetCommentsForPostQuery(
    val first: Int,
    val offset: Int,
    val objectId: String
) : Query<GetCommentsForPostQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, offset)
        // objectId is declared ID!, but an ID travels as a JSON string, so StringAdapter writes
        // it.
        writer.name("objectId")
        StringAdapter.toJson(writer, customScalarAdapters, objectId)
    }

    override fun document(): String =
        "query GetCommentsForPost(${'$'}first: Int!, ${'$'}offset: Int!, ${'$'}objectId: ID!) { getComments(first: ${'$'}first, offset: ${'$'}offset, objectId: ${'$'}objectId) { edges { node { id content status createdAt author { userId username profile { displayPic } } } } } }"

    /**
     * Persisted-query lookups use this id, so it must change whenever document() changes.
     */
    override fun id(): String = "22a71e6fd2754a554c1734fc4abaeffad90819e5f5020834088823057fc5c578"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "GetCommentsForPost"

    override fun adapter(): Adapter<Data> =
        GetCommentsAdapter.obj()

    data class Data(
        val getComments: GetComments?
    ) : Query.Data

    data class GetComments(
        val edges: List<Edge>
    )

    /**
     * node is nullable, so callers must skip edges without one.
     */
    data class Edge(
        val node: Node?
    )

    data class Node(
        val id: String,
        val content: String,
        val status: ApprovalStatus,
        val createdAt: Any,
        val author: Author?
    )

    /**
     * userId is a custom scalar kept as a raw, non-null Any value, unlike the String id on Node.
     */
    data class Author(
        val userId: Any,
        val username: String,
        val profile: Profile?
    )

    data class Profile(
        val displayPic: String?
    )
}
