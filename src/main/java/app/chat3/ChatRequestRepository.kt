package app.chat3

import app.profile.model.UserTag
import app.ui.route.Result
import kotlinx.coroutines.flow.Flow

/**
 * The chat request calls the screens make: the user's own ongoing request (kept locally and
 * refreshed from the server), creating and cancelling it, and the advisor's view of incoming
 * requests with the answer to one of them.
 */
interface ChatRequestRepository {

    fun ongoingChatRequest(): Flow<ChatRequest?>

    suspend fun updateChatRequestFromServer(requestId: String?): Result<ChatRequest?>

    fun initChatRequestV2(
        selectedFeeling: String?,
        selectedIssue: UserTag?,
        isRequestForPaidChatAgain: Boolean?,
        isReConnectionRequest: ChatRequestType?,
        requestedAdvisorId: String?
    ): Flow<Result<ChatRequest?>>

    fun cancelApi(requestId: String): Flow<Result<String?>>

    fun pollChatRequests(userId: String?): Flow<Result<List<ChatRequest?>?>?>

    fun respondToRequest(requestId: String, accept: Boolean): Flow<Result<ChatRequest?>>
}
