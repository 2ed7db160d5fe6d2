/*
 * Describes a GraphQL mutation that reports a comment by ID with a reason, and asks back for the
 * comment's ID and its author's ID. The constructor values are written as the operation's
 * variables. ReportCommentAdapter reads the reply into Data, ReportComment, Data1 and Author.
 */
package app.graphql

import app.graphql.adapter.ReportCommentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ReportCommentMutation(
    val id: String,
    val reason: String
) : Mutation<ReportCommentMutation.Data> {

    override fun document(): String =
        "mutation ReportComment(\$id: ID!, \$reason: String!) { reportComment(input: { reason: \$reason id: \$id } ) { data { id author { id } } } }"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "ReportComment"

    override fun id(): String = "1fc7cb1b5348aeb11f735e25cc8b0de73bfbe6718d922efd5c623e37beb8235c"

    /**
     * id is written through the string adapter even though the document types it ID!. The names
     * written here must match $id and $reason in document(), or the server sees undefined
     * variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("reason")
        StringAdapter.toJson(writer, customScalarAdapters, reason)
    }

    override fun adapter(): Adapter<Data> = ReportCommentAdapter.obj()

    data class Data(val reportComment: ReportComment?) : Mutation.Data

    data class ReportComment(val data: Data1?)
    data class Data1(val id: String, val author: Author?)

    data class Author(val id: String)
}
