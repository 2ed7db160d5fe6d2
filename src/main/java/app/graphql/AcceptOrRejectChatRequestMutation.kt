/*
 * Sends a GraphQL mutation that accepts or rejects a chat request, then maps the reply into nested
 * Kotlin data classes. serializeVariables writes the input and the optional session count as
 * variables. document() supplies the operation text, and the adapter from adapter() decodes the
 * response into AcceptOrRejectData. The nesting runs AcceptOrRejectData, then ChatRequestResult,
 * then ChatWithSessions, then session edges and nodes. Fragment fields are not flattened; they
 * stay grouped in the ChatRequestDetails, ChatDetails and ChatSessionDetails properties.
 */
package app.graphql

import app.graphql.adapter.AcceptOrRejectChatRequestAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.chat2.ChatDetails
import app.chat2.ChatRequestDetails
import app.chat2.ChatSessionDetails
import app.adapter.AcceptOrRejectChatRequestInputAdapter
import app.api.types.AcceptOrRejectChatRequestInput
import com.apollographql.apollo3.api.CompiledField

/**
 * Mutation to accept or reject a chat request
 */
data class AcceptOrRejectChatRequestMutation(
    val input: AcceptOrRejectChatRequestInput,
    val noOfSessions: Optional<Int?>
) : Mutation<AcceptOrRejectChatRequestMutation.AcceptOrRejectData> {

    /**
     * Returns a fixed string that identifies this operation. It is not computed from document() at
     * runtime.
     */
    override fun id(): String = "6186dfe057e3c72cb5625bd523d70ee9d34dab858844cd45889d98805618394c"
    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "acceptOrRejectChatRequest"
    
    /**
     * The text declares $noOfSessions as a nullable Int and uses it as the `first` limit on chat
     * sessions, with offset fixed at 0. The three trailing fragments list the fields that end up
     * in ChatRequestDetails, ChatDetails and ChatSessionDetails. Each ${'$'} yields a literal
     * dollar sign inside the Kotlin string.
     */
    override fun document(): String = "mutation acceptOrRejectChatRequest(${'$'}input: AcceptOrRejectChatRequestMutationInput!, ${'$'}noOfSessions: Int) { acceptOrRejectChatRequest(input: ${'$'}input) { data { __typename ...chatRequestDetails matchScore chat { __typename ...chatDetails sessions(offset: 0, first: ${'$'}noOfSessions) { edges { node { __typename ...chatSessionDetails } } } } } } }  fragment chatRequestDetails on ChatRequestType { createdAt modifiedAt id moodRecording status newUser type isPaid tag { id name displayName tagType } match { score description } user { id userId username profile { displayPic } createdAt } advisor { id userId username profile { displayPic } createdAt } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    /**
     * The input variable is always written. noOfSessions is written only when it is
     * Optional.Present, so Absent leaves the key out entirely, while Present(null) sends an
     * explicit null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        AcceptOrRejectChatRequestInputAdapter.obj().toJson(writer, customScalarAdapters, input)
        
        if (noOfSessions is Optional.Present) {
            writer.name("noOfSessions")
            // present() adapts the nullable Int adapter so it reads the value held inside
            // Optional.Present before writing it.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, noOfSessions)
        }
    }

    /**
     * Decodes the response JSON into AcceptOrRejectData using the shape selected in document().
     */
    override fun adapter(): Adapter<AcceptOrRejectData> = AcceptOrRejectChatRequestAdapter.obj()

    /**
     * acceptOrRejectChatRequest is nullable, so a null result field from the server decodes
     * without failing.
     */
    data class AcceptOrRejectData(
        val acceptOrRejectChatRequest: AcceptOrRejectChatRequest?
    ) : Mutation.Data {
        override fun toString(): String = "Data(acceptOrRejectChatRequest=$acceptOrRejectChatRequest)"
    }

    data class AcceptOrRejectChatRequest(
        val data: ChatRequestResult?
    )

    /**
     * matchScore and chat come from the mutation's own selection, while the fragment fields sit in
     * chatRequestDetails. __typename is non-null because the document requests it at this level.
     */
    data class ChatRequestResult(
        val __typename: String,
        val matchScore: Double?,
        val chat: ChatWithSessions?,
        val chatRequestDetails: ChatRequestDetails
    ) {
        override fun toString(): String =
            "Data1(__typename=$__typename, matchScore=$matchScore, chat=$chat, chatRequestDetails=$chatRequestDetails)"
    }

    data class ChatWithSessions(
        val __typename: String,
        val sessions: ChatSessions?,
        val chatDetails: ChatDetails
    ) {
        override fun toString(): String = "Chat(__typename=$__typename, sessions=$sessions, chatDetails=$chatDetails)"
    }

    /**
     * Both levels can be null: entries in edges may be null, and so may each edge's node, so
     * callers must check both.
     */
    data class ChatSessions(
        val edges: List<SessionEdge?>
    ) {
        override fun toString(): String = "Sessions(edges=$edges)"
    }

    data class SessionEdge(
        val node: SessionNode?
    ) {
        override fun toString(): String = "Edge(node=$node)"
    }

    data class SessionNode(
        val __typename: String,
        val chatSessionDetails: ChatSessionDetails
    ) {
        override fun toString(): String = "Node(__typename=$__typename, chatSessionDetails=$chatSessionDetails)"
    }
}
