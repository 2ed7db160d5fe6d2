package app.graphql

import app.api.types.RemoveChatMutationInput
import app.graphql.adapter.RemoveChatAdapter
import app.graphql.adapters.ChatInputAdapter

data class RemoveChatMutation(val input: RemoveChatMutationInput) : q2.l_2<RemoveChatMutation.Data> {
    override fun a(writer: u2.e_2, customScalarAdapters: q2.f_2) {
        // The key must equal the $input variable in c(). That variable is non-null, so input is
        // always written.
        writer.q1("input")
        q2.b_2.d(
            ChatInputAdapter,
            false,
            1
        ).e(writer, customScalarAdapters, input)
    }
    override fun b(): q2.a_2<Data> = q2.b_2.d(
        RemoveChatAdapter,
        false,
        1
    )

    override fun c(): String =
        "mutation removeChat(\$input: RemoveChatMutationInput!) { removeChat(input: \$input) { success } }"

    override fun id(): String = "5facacf5f2efaf8eeff7f7c45ee41f20a536c25f75f6d36e22ff1c2827e6754b"

    override fun name(): String = "removeChat"

    data class Data(
        val removeChat: RemoveChat?,
    ) : q2.o_2.a_2

    /**
     * success is nullable, so a null result is neither true nor false and needs its own branch.
     */
    data class RemoveChat(
        val success: Boolean?,
    )
}
