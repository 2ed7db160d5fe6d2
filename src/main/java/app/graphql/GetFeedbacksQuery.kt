/*
 * Describes a GraphQL query that fetches feedback entries, capped by the first argument, with each
 * entry's author, its comments and the user it is for. serializeVariables writes the one variable
 * and document() gives the query text. The adapter from adapter() reads the response into
 * GetFeedbacksData and the nested classes below, which follow the selection set level by level:
 * connection, edge, node, and then an inner comment connection.
 */
package app.graphql

import app.graphql.adapter.FeedbackListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetFeedbacksQuery(val first: Int) : Query<GetFeedbacksQuery.GetFeedbacksData> {
    // Writes the operation's variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable is declared Int! in the document, so it is always written under the name
        // that matches $first; for example, first = 10 writes "first": 10.
        writer.name("first");
        IntAdapter.toJson(writer, customScalarAdapters, first)
    }

    // Adapter that reads the response data.
    override fun adapter(): Adapter<GetFeedbacksData> = FeedbackListAdapter.obj()

    /**
     * The escaped \$ keeps Kotlin from interpolating $first, so the text is sent as written. The
     * fields selected here must stay in step with the data classes below and with
     * FeedbackListAdapter.
     */
    override fun document(): String = "query GetFeedbacks(\$first: Int!) { feedbackList(first: \$first) { edges { node { id user { username } feedbackComment { edges { node { id feedback { id } userResponse comment } } } feedbackFor { username } } } } }"

    /**
     * A constant identifier that does not depend on the value of first.
     */
    override fun id(): String = "df8afe731d92969829d901edbe3a0e7b0ac14494b16819cac8166d3cb5e77664"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "GetFeedbacks"

    data class GetFeedbacksData(val feedbackList: FeedbackList?) : Query.Data

    /**
     * The edges list itself is non-null, but each item may be null, so readers must skip null
     * edges.
     */
    data class FeedbackList(val edges: List<Edge?>)

    data class Edge(val node: Node?)

    /**
     * Only id is non-null, so a node can arrive without its user, its comments or the user it is
     * for.
     */
    data class Node(val id: String, val user: User2?, val feedbackComment: FeedbackComment2?, val feedbackFor: FeedbackFor?)

    data class User2(val username: String)

    data class FeedbackComment2(val edges: List<CommentEdge?>)

    data class CommentEdge(val node: CommentNode?)

    /**
     * Unlike the other nested objects, feedback is non-null here, while userResponse and comment
     * may each be null.
     */
    data class CommentNode(val id: String, val feedback: Feedback, val userResponse: String?, val comment: String?)

    data class Feedback(val id: String)

    data class FeedbackFor(val username: String)
}
