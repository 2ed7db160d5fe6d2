/*
 * Loads the chat requests available to the current user with a GraphQL query and streams the
 * outcome to a flow collector. A Loading result is emitted first, then the query runs through
 * ApiExecutor, and a successful response is mapped edge by edge into ChatRequest values. Success
 * and failure each produce one more emission, while any other response kind leaves Loading as the
 * last value.
 */
package chatrequest

import api.ApiExecutor
import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.Match
import app.graphql.GetChatRequestsQuery
import app.ui.route.Result
import app.user.BaseUser
import kotlinx.coroutines.flow.FlowCollector
import ui.ChatUtils

suspend fun ChatRequestDataSource.availableChatRequests(collector: FlowCollector<Result<List<ChatRequest?>?>?>) {
    val loadingResponse = Result.Loading<Nothing>(null)
    collector.emit(loadingResponse)

    val response = ApiExecutor.execute {
        graphApi.query(GetChatRequestsQuery()).execute()
    }
    ChatUtils.logInfo(collector, "advisor tab chat request $response")

    var result: Result<List<ChatRequest?>?>? = null
    when (response) {
        is Result.Success -> {
            var chatRequestList: MutableList<ChatRequest?>? = null
            val edges = response.data.availableChatRequests?.edges
            // A missing edges list yields Success with a null list rather than an empty one.
            if (edges != null) {
                chatRequestList = mutableListOf()
                for (item in edges) {
                    val node = item?.node
                    // Each edge keeps its position: an edge without a node adds a null entry, so
                    // the list length always equals the edge count.
                    val chatRequest: ChatRequest? = if (node != null) {
                        // The status is lowercased before it is matched against SessionStatus
                        // values, and a status with no match falls back to Cancelled below.
                        val stringValue = node.status.value.lowercase()
                        val status: SessionStatus? = SessionStatus.values().firstOrNull {
                            it.value == stringValue
                        }

                        val user: GetChatRequestsQuery.User? = node.user
                        val baseUser = BaseUser(
                            id = node.id,
                            username = user?.username,
                            displayPic = user?.profile?.displayPic
                        )

                        val match = Match(
                            topic = null,
                            percentage = node.matchScore?.toInt()
                        )

                        val typeValue = node.type
                        // An unrecognised type string defaults to FREE.
                        val chatRequestType =
                            ChatRequestType.values().firstOrNull { it.value == typeValue }
                                ?: ChatRequestType.FREE


                        ChatRequest(
                            requestId = node.id,
                            status = status ?: SessionStatus.Cancelled,
                            advisor = baseUser,
                            advisorMatch = match,
                            moodRecording = node.moodRecording,
                            isNewUser = node.newUser ?: false,
                            sessionId = null,
                            createdDate = node.createdAt.toString(),
                            chatTag = node.tag?.displayName,
                            chatRequestType = chatRequestType
                        )
                    } else {
                        null
                    }
                    chatRequestList.add(chatRequest)
                }
            }
            result = Result.Success<List<ChatRequest?>?>(chatRequestList)
        }
        is Result.Failure -> {
            result = Result.Failure(response.errorResponse)
        }
        else -> {}
    }
    // The result stays null for responses other than Success or Failure, so nothing follows the
    // Loading emission.
    result?.let {
        collector.emit(it)
    }
}
