package app.graphql

import app.graphql.adapter.ReportCommentAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.l_2
import q2.o_2
import u2.e_2

data class ReportCommentMutation(
    val id: String,
    val reason: String
) : l_2<ReportCommentMutation.Data> {

    override fun c(): String =
        "mutation ReportComment(\$id: ID!, \$reason: String!) { reportComment(input: { reason: \$reason id: \$id } ) { data { id author { id } } } }"

    override fun name(): String = "ReportComment"

    override fun id(): String = "1fc7cb1b5348aeb11f735e25cc8b0de73bfbe6718d922efd5c623e37beb8235c"

    /**
     * Keys must match the $id and $reason variable names in c(). Both are declared non-null (ID!,
     * String!), so each is always written.
     */
    override fun a(writer: e_2, customScalarAdapters: f_2) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, id)
        writer.q1("reason")
        b_2.a.e(writer, customScalarAdapters, reason)
    }

    override fun b(): a_2<Data> = b_2.d(ReportCommentAdapter, false, 1)

    /**
     * The nesting follows the selection set in c(). Only the selected ids are kept.
     */
    data class Data(val reportComment: ReportComment?) : o_2.a_2

    data class ReportComment(val data: Data1?)
    data class Data1(val id: String, val author: Author?)

    data class Author(val id: String)
}
