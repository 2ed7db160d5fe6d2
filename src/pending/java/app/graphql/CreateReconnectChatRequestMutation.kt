package app.graphql

import app.api.types.ReconnectRequestInput
import app.chat2.ChatRequestDetails
import app.graphql.adapter.ReconnectRequestAdapter
import app.input.InputAdapters
import q2.a_2
import q2.b_2
import q2.f_2
import q2.l_2
import q2.o_2
import u2.e_2

/**
 * Wraps one ReconnectRequestInput. The text from c() selects the chatRequestDetails fragment on
 * the returned data.
 */
data class CreateReconnectChatRequestMutation(
    val input: ReconnectRequestInput
) : l_2<CreateReconnectChatRequestMutation.CreateReconnectChatRequestData> {

    data class CreateReconnectChatRequestData(
        val reconnectRequest: ReconnectRequest?
    ) : o_2.a_2 {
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

    override fun a(writer: e_2, customScalarAdapters: f_2) {
        writer.q1("input")
        // The name written first must match $input in c(). The same arguments, false and 1, are
        // passed to b_2.d as in b().
        b_2.d(InputAdapters.reconnectRequestInputAdapter, false, 1).e(writer, customScalarAdapters, input)
    }

    override fun b(): a_2<CreateReconnectChatRequestData> {
        return b_2.d(ReconnectRequestAdapter, false, 1)
    }

    /**
     * The operation and its fragment are one string. $input is declared non-null as
     * ReconnectRequestMutationInput!.
     */
    override fun c(): String =
        "mutation createReconnectChatRequest(\$input: ReconnectRequestMutationInput!) { reconnectRequest(input: \$input) { data { __typename ...chatRequestDetails } } }  fragment chatRequestDetails on ChatRequestType { createdAt modifiedAt id moodRecording status newUser type isPaid tag { id name displayName tagType } match { score description } user { id userId username profile { displayPic } createdAt } advisor { id userId username profile { displayPic } createdAt } }"

    override fun id(): String =
        "a366e85f258067829fe660fb90cf13afd6c031da534a5a7ba7cbb4e5066ff1f8"

    override fun name(): String = "createReconnectChatRequest"
}
