package app.graphql

import app.graphql.adapter.MutationDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class AddCommentMutation(
    val id: String,
    val content: String
) : Mutation<AddCommentMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // These names must match $id and $content in document(). The id is sent as parentId, so it
        // names the item being commented on, not the new comment.
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("content"); StringAdapter.toJson(writer, customScalarAdapters, content)
    }

    override fun adapter(): Adapter<Data> = MutationDataAdapter.obj()

    override fun document(): String = "mutation AddComment(\$id: ID!, \$content: String!) { addComment(input: { content: \$content parentId: \$id } ) { data { id content createdAt author { username userId profile { displayPic } } } } }"

    override fun id(): String = "0176a4ed753c2c875d4ea5628b15c6746a0b455d598ecb8b104796a1245b78f8"

    // operation name
    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "AddComment"

    data class Data(val addComment: AddComment?) : Mutation.Data

    data class AddComment(val data: Data1?)

    /**
     * Named Data1 so it does not clash with the operation's Data class.
     */
    data class Data1(
        val id: String,
        val content: String,
        val createdAt: Any,
        val author: Author?
    )

    data class Author(val username: String, val userId: Any, val profile: Profile?)

    data class Profile(val displayPic: String?)
}
