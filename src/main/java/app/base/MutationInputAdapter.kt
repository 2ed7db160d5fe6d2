/*
 * Maps the results of the create and reconnect chat request mutations into the app's ChatRequest
 * model. It also writes the expert consultation registration input as JSON for Apollo. The two
 * mappers are identical apart from the response type they read. Each returns null when the
 * mutation result, its data or the request details are absent. The adapter only supports writing.
 */
package app.base

import app.api.types.RegisterExpertConsultationMutationInput
import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.ChatWithAdvisor
import app.chat3.Match
import app.graphql.CreateChatRequestMutation.Data as CreateChatRequestData
import app.graphql.CreateReconnectChatRequestMutation.CreateReconnectChatRequestData
import app.user.BaseUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import java.io.IOException

/**
 * Status is found by comparing each SessionStatus value with the lowercased server status name,
 * and falls back to Cancelled when none matches. The request type falls back to FREE the same way.
 * isPaid is set to true whatever the response holds.
 */
fun CreateChatRequestData.toPostModel() = this.createChatRequest?.let { createChatRequestMutation ->
    createChatRequestMutation.data?.let { createChatRequestData ->

        createChatRequestData.chatRequestDetails?.let {

            ChatRequest(requestId = it.id,
                status = SessionStatus.values().firstOrNull { status -> status.value == it.status.name.lowercase() } ?: SessionStatus.Cancelled,
                user = BaseUser(userId = it.user?.userId.toString(), username = it.user?.username, displayPic = it.user?.profile?.displayPic, dateJoined = it.user?.createdAt.toString()),
                match = Match(it.match?.description, it.match?.score),
                moodRecording = it.moodRecording,
                isPeerNewToCommunity = it.newUser ?: false,
                advisor = ChatWithAdvisor(advisorId = it.advisor?.userId.toString(), advisorName = it.advisor?.username, it.advisor?.profile?.displayPic),
                createdAt = it.createdAt.toString(),
                tag = it.tag?.displayName,
                isPaid = true,
                chatRequestType = ChatRequestType.values().firstOrNull { type -> type.value == it.type } ?: ChatRequestType.FREE
            )
        }
    }
}

/**
 * Same mapping as toPostModel, read from reconnectRequest instead of createChatRequest.
 */
fun CreateReconnectChatRequestData.toPostModelFromAlt() = this.reconnectRequest?.let { createChatRequestMutation ->
    createChatRequestMutation.data?.let { createChatRequestData ->

        createChatRequestData.chatRequestDetails?.let {

            ChatRequest(requestId = it.id,
                status = SessionStatus.values().firstOrNull { status -> status.value == it.status.name.lowercase() } ?: SessionStatus.Cancelled,
                user = BaseUser(userId = it.user?.userId.toString(), username = it.user?.username, displayPic = it.user?.profile?.displayPic, dateJoined = it.user?.createdAt.toString()),
                match = Match(it.match?.description, it.match?.score),
                moodRecording = it.moodRecording,
                isPeerNewToCommunity = it.newUser ?: false,
                advisor = ChatWithAdvisor(advisorId = it.advisor?.userId.toString(), advisorName = it.advisor?.username, it.advisor?.profile?.displayPic),
                createdAt = it.createdAt.toString(),
                tag = it.tag?.displayName,
                isPaid = true,
                chatRequestType = ChatRequestType.values().firstOrNull { type -> type.value == it.type } ?: ChatRequestType.FREE)

        }
    }
}

/**
 * Apollo adapter for the consultation input; it can write the input but never read one.
 */
object MutationInputAdapter : Adapter<RegisterExpertConsultationMutationInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterExpertConsultationMutationInput {
        // Input types are only sent, so reading one from a response is treated as an error.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterExpertConsultationMutationInput) {
        // A field is written only when its value is an Optional.Present. Other fields are left out of the
        // object entirely, in the order description, scheduledAt, clientMutationId.
        if (value.description is Optional.Present) {
            writer.name("description")
            // The present() wrapper writes the string held inside the Optional.Present, not the
            // Optional itself.
            StringAdapter.present().toJson(writer, customScalarAdapters, value.description)
        }
        if (value.scheduledAt is Optional.Present) {
            writer.name("scheduledAt")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.scheduledAt)
        }
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
