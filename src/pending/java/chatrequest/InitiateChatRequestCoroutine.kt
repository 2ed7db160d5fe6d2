/*
 * Starts a new chat request unless a locally stored one blocks it, and reports progress to the
 * given collector. A Loading result is emitted before anything else, and then the stored request
 * decides the path. No stored request, or a failed one (which is cleared first), allows a new
 * request. An accepted one logs a crash message and stops, and any other status stops without
 * output. When a new request is allowed, a flow built from ChatRequestResponseContinuation is
 * collected and its results are forwarded through InitiateChatRequestCollector.
 */
package chatrequest

import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.profile.model.UserTag
import app.ui.route.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import ui.ChatUtils

internal suspend fun ChatRequestDataSource.initiateChatRequest(
    collector: FlowCollector<Result<ChatRequest>>,
    sessionId: String,
    chatTag: UserTag,
    isAdvisor: Boolean?,
    userType: ChatRequestType,
    topic: String
) {
    // The stored request is read once up front, and the nested check below only inspects this
    // snapshot.
    val fetchChangeRequest = localSource.fetchChatRequest()

    // A new request is only made when none is stored or the stored one has failed
    suspend fun addNewChatRequest(): Boolean {
        if (fetchChangeRequest != null) {
            val status = fetchChangeRequest.status
            if (status == "accepted") {
                ChatUtils.logCrashlyticsMessage(
                    collector,
                    "Error initiating chat request." +
                            "An already ACCEPTED chat request id: ${fetchChangeRequest.id} exists"
                )
                return false
            } else if (status == "failed") {
                localSource.clearChatRequests()
                return true

            } else {
                return false
            }
        } else {
            return true
        }
    }

    collector.emit(Result.Loading<ChatRequest>(null))

    if (addNewChatRequest()) {
        val chatRequestResponseFlow: Flow<Result<ChatRequest>> = flow(
            ChatRequestResponseContinuation(
                userType = userType,
                dataSource = this,
                requestBody = chatTag,
                sessionId = sessionId,
                topic = topic
            )
        )
        chatRequestResponseFlow.collect(InitiateChatRequestCollector(collector))
    }
}
