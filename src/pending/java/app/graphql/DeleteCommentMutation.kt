package app.graphql

import app.graphql.adapter.DeleteCommentAdapter

data class DeleteCommentMutation(val id: String) : q2.l_2<DeleteCommentMutation.Data>{
    override fun a(writer: u2.e_2, customScalarAdapters: q2.f_2) {
        // The key must equal the $id variable in c(). That variable is declared ID!, so it can
        // never be left out.
        writer.q1("id")
        q2.b_2.a.e(writer, customScalarAdapters, id)
    }

    override fun b(): q2.a_2<Data> = q2.b_2.d(
        DeleteCommentAdapter,
        false,
        1
    )

    override fun c(): String =
        "mutation DeleteComment(\$id: ID!) { deleteComment(input: { id: \$id } ) { data { id } } }"

    override fun id(): String = "8d972736f5ad1dcdc63dc39fbaa59cd2a0b80a24e7eced5823a843eb35c07ff2"

    override fun name(): String = "DeleteComment"

    data class Data(
        val deleteComment: DeleteComment?,
    ) : q2.o_2.a_2

    /**
     * Each level can be null, and only the id is selected.
     */
    data class DeleteComment(
        val data: Data1?,
    )
    data class Data1(
        val id: String,
    )
}
