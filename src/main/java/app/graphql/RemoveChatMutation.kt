/*
 * Sends the removeChat mutation with one required input object and reads back only a success flag.
 * serializeVariables and the adapter from adapter() are the two ends of the exchange, while
 * document(), id() and name() identify the operation.
 */
package app.graphql

import app.api.types.RemoveChatMutationInput
import app.graphql.adapter.RemoveChatAdapter
import app.adapter.RemoveChatMutationInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class RemoveChatMutation(val input: RemoveChatMutationInput) : Mutation<RemoveChatMutation.RemoveChatData> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // Written under input to match $input in document(), with RemoveChatMutationInputAdapter
        // deciding the object's JSON fields.
        RemoveChatMutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }
    override fun adapter(): Adapter<RemoveChatData> = RemoveChatAdapter.obj()

    override fun document(): String =
        "mutation removeChat(\$input: RemoveChatMutationInput!) { removeChat(input: \$input) { success } }"

    override fun id(): String = "5facacf5f2efaf8eeff7f7c45ee41f20a536c25f75f6d36e22ff1c2827e6754b"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "removeChat"

    data class RemoveChatData(
        val removeChat: RemoveChat?,
    ) : Mutation.Data

    /**
     * success is nullable, so a null removeChat or a null flag leaves no confirmation to read.
     */
    data class RemoveChat(
        val success: Boolean?,
    )
}
