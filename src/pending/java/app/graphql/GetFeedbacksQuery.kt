package app.graphql

import app.graphql.adapter.FeedbackListAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.o_2
import q2.q_2
import u2.e_2

data class GetFeedbacksQuery(val first: Int) : q_2<GetFeedbacksQuery.Data> {
    // Writes the operation's variables.
    override fun a(writer: e_2, customScalarAdapters: f_2) {
        // first is declared Int! in the operation, so it is always written, with no absent case.
        writer.q1("first");
        b_2.b.e(writer, customScalarAdapters, first)
    }

    // Adapter that reads the response data.
    override fun b(): a_2<Data> = b_2.d(FeedbackListAdapter, false)

    /**
     * The result is two nested connections: feedbackList edges hold nodes whose feedbackComment
     * has its own edges.
     */
    override fun c(): String = "query GetFeedbacks(\$first: Int!) { feedbackList(first: \$first) { edges { node { id user { username } feedbackComment { edges { node { id feedback { id } userResponse comment } } } feedbackFor { username } } } } }"

    override fun id(): String = "df8afe731d92969829d901edbe3a0e7b0ac14494b16819cac8166d3cb5e77664"

    override fun name(): String = "GetFeedbacks"

    data class Data(val feedbackList: FeedbackList?) : o_2.a_2

    data class FeedbackList(val edges: List<Edge>)

    /**
     * node may be null, so readers must skip empty edges.
     */
    data class Edge(val node: Node?)

    data class Node(val id: String, val user: User?, val feedbackComment: FeedbackComment?, val feedbackFor: FeedbackFor?)

    data class User(val username: String)

    data class FeedbackComment(val edges: List<Edge1>)

    data class Edge1(val node: Node1?)

    /**
     * feedback is always present, while userResponse and comment may be null.
     */
    data class Node1(val id: String, val feedback: Feedback, val userResponse: String?, val comment: String?)

    data class Feedback(val id: String)

    data class FeedbackFor(val username: String)
}
