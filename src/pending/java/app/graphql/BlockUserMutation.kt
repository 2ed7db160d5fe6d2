package app.graphql

import app.api.types.BlockUserInput
import app.api.types.adapter.BlockUserInputAdapter
import app.graphql.adapter.BlockUserAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.l_2
import q2.o_2
import u2.e_2

data class BlockUserMutation(
    val input: BlockUserInput
) : l_2<BlockUserMutation.Data> {

    override fun id() = "1431e50168b3f278722eb6b83d45ef22f0d270aea6aec83f2f7399cbfb071ebb"

    override fun name() = "BlockUser"

    /**
     * The input variable is declared non-null, which matches the non-nullable input property and
     * the unconditional write below.
     */
    override fun c() = "mutation BlockUser(${'$'}input: BlockUserMutationInput!) { blockUser(input: ${'$'}input) { data { id blockedUser { id userId } blockedBy { id userId } reason createdAt modifiedAt } } }"

    override fun b(): a_2<Data> = b_2.d(BlockUserAdapter, false, 1)

    override fun a(writer: e_2, customScalarAdapters: f_2) {
        // The input object is always sent
        writer.q1("input")
        // The key must match the input variable name in the mutation text.
        b_2.d(BlockUserInputAdapter, false, 1)
                .e(writer, customScalarAdapters, input)
    }

    data class Data(
        val blockUser: BlockUser?
    ) : o_2.a_2

    data class BlockUser(
        val data: Data1?
    )

    /**
     * Named Data1 because Data is already the outer response class.
     */
    data class Data1(
        val id: String,
        val blockedUser: BlockedUser,
        val blockedBy: BlockedBy?,
        val reason: String?,
        val createdAt: Any,
        val modifiedAt: Any
    )

    data class BlockedUser(
        val id: String,
        val userId: Any
    )

    data class BlockedBy(
        val id: String,
        val userId: Any
    )
}
