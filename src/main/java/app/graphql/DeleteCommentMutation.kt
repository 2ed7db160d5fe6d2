/*
 * Deletes one comment by id through a GraphQL mutation: serializeVariables writes the id variable,
 * document() supplies the operation text, and the adapter from adapter() turns the response into
 * the nested Data classes.
 */
package app.graphql

import app.graphql.adapter.DeleteCommentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeleteCommentMutation(val id: String) : Mutation<DeleteCommentMutation.Data>{
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match $id in document(), and the id is written as a JSON string.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun adapter(): Adapter<Data> = DeleteCommentAdapter.obj()

    override fun document(): String =
        "mutation DeleteComment(\$id: ID!) { deleteComment(input: { id: \$id } ) { data { id } } }"

    override fun id(): String = "8d972736f5ad1dcdc63dc39fbaa59cd2a0b80a24e7eced5823a843eb35c07ff2"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "DeleteComment"

    /**
     * Mirrors the response path deleteComment.data.id, where a null at either nullable level ends
     * the path.
     */
    data class Data(
        val deleteComment: DeleteComment?,
    ) : Mutation.Data

    data class DeleteComment(
        val data: Data1?,
    )
    data class Data1(
        val id: String,
    )
}
