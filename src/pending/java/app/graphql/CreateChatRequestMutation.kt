package app.graphql

import app.api.adapter.CreateChatRequestMutationInputAdapter
import app.api.types.CreateChatRequestMutationInput
import app.chat2.ChatRequestDetails
import app.graphql.adapter.CreateChatRequestMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

/**
 * The input is declared non-null (CreateChatRequestMutationInput!), so it has no Optional wrapper
 * and is always serialized.
 */
data class CreateChatRequestMutation(
    val input: CreateChatRequestMutationInput
) : Mutation<CreateChatRequestMutation.Data> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("input")
        CreateChatRequestMutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = CreateChatRequestMutationAdapter.obj()

    override fun document(): String =
        "mutation createChatRequest(\$input: CreateChatRequestMutationInput!) { createChatRequest(input: \$input) { success errorMessage data { __typename ...chatRequestDetails } } }  fragment chatRequestDetails on ChatRequestType { createdAt modifiedAt id moodRecording status newUser type isPaid tag { id name displayName tagType } match { score description } user { id userId username profile { displayPic } createdAt } advisor { id userId username profile { displayPic } createdAt } }"

    override fun id(): String = "a1237c4b5f2cca20dca7827c445ae5c3428cb7850aba3524baccd4744e1ad113"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "createChatRequest"

    data class Data(
        val createChatRequest: CreateChatRequest?
    ) : Mutation.Data

    /**
     * All three fields are nullable, so a non-null createChatRequest alone does not show success.
     * Check success and data, and read errorMessage when they are missing.
     */
    data class CreateChatRequest(
        val success: Boolean?,
        val errorMessage: String?,
        val data: Data1?
    )

    /**
     * This is named Data1 so it does not clash with the operation's Data class.
     */
    data class Data1(
        val __typename: String,
        val chatRequestDetails: ChatRequestDetails
    )
}
