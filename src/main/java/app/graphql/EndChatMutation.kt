/*
 * Ends a chat and reads back the chat's resulting state in one GraphQL mutation.
 * serializeVariables writes the required input object and, when given, a session count. The
 * response adapter maps endChat.data onto EndChatPayload, which holds the chat fields from the
 * chatDetails fragment plus a page of sessions whose nodes carry the chatSessionDetails fragment.
 */
package app.graphql

import app.api.types.EndChatMutationInput
import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.graphql.adapter.EndChatAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class EndChatMutation(val input: EndChatMutationInput, val noOfSessions: Optional<Int>) :
    Mutation<EndChatMutation.EndChatData> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        app.adapter.EndChatMutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)

        // With Optional.Absent the noOfSessions key is left out entirely, so the document's
        // nullable $noOfSessions variable is unset and the sessions field's first argument
        // receives no value.
        noOfSessions.let { noOfSessionsInput ->
            // the variable is only written when a value is present
            if (noOfSessionsInput is Optional.Present) {
                writer.name("noOfSessions")
                // present() lets the nullable Int adapter take the Optional.Present wrapper and
                // write its value, so Optional.Present(5) is written as 5.
                NullableIntAdapter.present().toJson(
                    writer,
                    customScalarAdapters,
                    noOfSessionsInput
                )
            }
        }

    }

    override fun adapter(): Adapter<EndChatData> = EndChatAdapter.obj()

    /**
     * Sessions are always read from offset 0, so noOfSessions only sets how many of the first
     * sessions come back.
     */
    override fun document(): String =
        "mutation endChat(\$input: EndChatMutationInput!, \$noOfSessions: Int) { endChat(input: \$input) { data { __typename ...chatDetails isPreferredAdvisor sessions(offset: 0, first: \$noOfSessions) { edges { node { __typename ...chatSessionDetails } } } } } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    override fun id(): String = "5e9896462ebf584f16bf8cb6fa87e2dd9a95ca7aecffe9778c47f8631a8ba988"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "endChat"

    data class EndChatData(
        val endChat: EndChat?,
    ) : Mutation.Data

    data class EndChat(
        val data: EndChatPayload?,
    )

    /**
     * typename comes from __typename, and chatDetails holds the fragment's fields, which the
     * document spreads into this same data object rather than under a nested key.
     */
    data class EndChatPayload(
        val typename: String,
        val isPreferredAdvisor: Boolean?,
        val sessions: EndChatSessions?,
        val chatDetails: ChatDetails,

        )

    data class EndChatEdge(
        val node: EndChatNode?,
    )

    data class EndChatNode(
        val typename: String,
        val chatSessionDetails: ChatSessionDetails,
    )

    data class EndChatSessions(
        val edges: List<EndChatEdge?>,
    )

}
