/*
 * Describes a GraphQL mutation that blocks a user and reads back the resulting block record. The
 * single `input` value is sent as the `input` variable through `BlockUserInputAdapter` when
 * variables are serialized. `BlockUserAdapter` parses the response into the nested chain Data →
 * BlockUser → BlockUserData → BlockedUser/BlockedBy, which mirrors the selection set in
 * `document()`.
 */
package app.graphql

import app.api.types.BlockUserInput
import app.api.types.adapter.BlockUserInputAdapter
import app.graphql.adapter.BlockUserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class BlockUserMutation(
    val input: BlockUserInput
) : Mutation<BlockUserMutation.Data> {

    override fun id() = "1431e50168b3f278722eb6b83d45ef22f0d270aea6aec83f2f7399cbfb071ebb"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name() = "BlockUser"

    /**
     * The fields selected here must stay in step with `BlockUserData` and its adapter, so adding a
     * field means changing all three together.
     */
    override fun document() = "mutation BlockUser(${'$'}input: BlockUserMutationInput!) { blockUser(input: ${'$'}input) { data { id blockedUser { id userId } blockedBy { id userId } reason createdAt modifiedAt } } }"

    override fun adapter(): Adapter<Data> = BlockUserAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The input object is always sent
        writer.name("input")
        // No Optional wrapper is used because the document declares `$input` as non-null (`!`).
        BlockUserInputAdapter.obj()
                .toJson(writer, customScalarAdapters, input)
    }

    data class Data(
        val blockUser: BlockUser?
    ) : Mutation.Data

    data class BlockUser(
        val data: BlockUserData?
    )

    /**
     * `createdAt`, `modifiedAt` and `userId` are typed `Any`, so callers must check their runtime
     * type before use.
     */
    data class BlockUserData(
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

    /**
     * `blockedBy` may be null in `BlockUserData`, while `blockedUser` is always present.
     */
    data class BlockedBy(
        val id: String,
        val userId: Any
    )
}
