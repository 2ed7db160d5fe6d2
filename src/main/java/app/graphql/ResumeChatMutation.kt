/*
 * Describes a GraphQL mutation that resumes a chat and returns a success flag, a message, and the
 * chat's details with a page of its sessions. The input object and an optional session count are
 * written as variables. The response is read through ResumeChatMutationAdapter into Data. Its
 * ResumeChatData carries the chatDetails fragment as ChatDetails, and each session node carries
 * the chatSessionDetails fragment as ChatSessionDetails. noOfSessions feeds the first argument of
 * the sessions field, while offset stays fixed at 0.
 */
package app.graphql

import app.adapter.ChatDurationInputAdapter
import app.api.types.ResumeChatMutationInput
import app.chat2.ChatDetails
import app.chat2.ChatSessionDetails
import app.graphql.adapter.ResumeChatMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class ResumeChatMutation(
    val input: ResumeChatMutationInput,
    val noOfSessions: Optional<Int?>,
) : Mutation<ResumeChatMutation.Data> {

    /**
     * The fragment definitions are appended to the same string because a GraphQL document must
     * define every fragment it spreads.
     */
    override fun document(): String {
        return "mutation resumeChat(\$input: ResumeChatMutationInput!, \$noOfSessions: Int) { resumeChat(input: \$input) { success message data { __typename ...chatDetails isPreferredAdvisor sessions(offset: 0, first: \$noOfSessions) { edges { node { __typename ...chatSessionDetails } } } } } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"
    }

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String {
        return "resumeChat"
    }

    override fun id(): String {
        return "f393c9ebd0b1d865c88318d509242e88e3f3b845d4b3f206ec72b73c2605b844"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        ChatDurationInputAdapter.obj()
            .toJson(writer, customScalarAdapters, input)
        // noOfSessions is only written when a value is present
        if (noOfSessions is Optional.Present)
        {
            writer.name("noOfSessions")
            // Optional.Present(null) still reaches this branch and sends an explicit null, which
            // is not the same as leaving the variable out.
            NullableIntAdapter.present().toJson(
                writer, customScalarAdapters, noOfSessions
            )
        }
    }

    override fun adapter(): Adapter<ResumeChatMutation.Data> {
        return ResumeChatMutationAdapter.obj()
    }

    data class Data(
        val resumeChat: ResumeChat?,
    ) : Mutation.Data

    data class ResumeChat(
        val success: Boolean?,
        val message: String?,
        val data: ResumeChatData?,
    )

    /**
     * chatDetails holds the fields spread from the chatDetails fragment, alongside the fields
     * selected directly on data.
     */
    data class ResumeChatData(
        val typeName: String,
        val isPreferredAdvisor: Boolean?,
        val sessions: Sessions?,
        val chatDetails: ChatDetails,
    )

    data class Sessions(
        val edges: List<Edge?>,
    )

    data class Edge(
        val node: Node?,
    )

    data class Node(
        val __typename: String,
        val chatSessionDetails: ChatSessionDetails,
    )
}
