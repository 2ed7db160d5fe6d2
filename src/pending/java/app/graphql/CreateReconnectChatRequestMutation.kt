package app.graphql

import app.api.types.ReconnectRequestInput
import app.chat2.ChatRequestDetails
import app.graphql.adapter.ReconnectRequestAdapter
import app.input.InputAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Wraps one ReconnectRequestInput. The text from c() selects the chatRequestDetails fragment on
 * the returned data.
 */
data class CreateReconnectChatRequestMutation(
    val input: ReconnectRequestInput
) : Mutation<CreateReconnectChatRequestMutation.CreateReconnectChatRequestData> {

    data class CreateReconnectChatRequestData(
        val reconnectRequest: ReconnectRequest?
    ) : Mutation.Data {
        /**
         * Prints under the name Data rather than the class name. ReconnectRequestData likewise
         * prints as Data1.
         */
        override fun toString(): String = "Data(reconnectRequest=$reconnectRequest)"
    }

    data class ReconnectRequest(
        val data: ReconnectRequestData?
    )

    data class ReconnectRequestData(
        val typename: String,
        val chatRequestDetails: ChatRequestDetails
    ) {
        override fun toString(): String =
            "Data1(__typename=$typename, chatRequestDetails=$chatRequestDetails)"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // The name written first must match $input in c(). The same arguments, false and 1, are
        // passed to b_2.d as in b().
        InputAdapters.reconnectRequestInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<CreateReconnectChatRequestData> {
        return ReconnectRequestAdapter.obj()
    }

    /**
     * The operation and its fragment are one string. $input is declared non-null as
     * ReconnectRequestMutationInput!.
     */
    override fun document(): String =
        "mutation createReconnectChatRequest(\$input: ReconnectRequestMutationInput!) { reconnectRequest(input: \$input) { data { __typename ...chatRequestDetails } } }  fragment chatRequestDetails on ChatRequestType { createdAt modifiedAt id moodRecording status newUser type isPaid tag { id name displayName tagType } match { score description } user { id userId username profile { displayPic } createdAt } advisor { id userId username profile { displayPic } createdAt } }"

    override fun id(): String =
        "a366e85f258067829fe660fb90cf13afd6c031da534a5a7ba7cbb4e5066ff1f8"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "createReconnectChatRequest"
}
