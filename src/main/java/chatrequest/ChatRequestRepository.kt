/*
 * Abstracts storage of one chat request entity: clearing it, observing it as a nullable flow,
 * saving, updating, changing its status and fetching it once.
 */
package chatrequest

import com.calvavo.datastore.chat.chatrequest.ChatRequestEntity
import kotlinx.coroutines.flow.Flow

interface ChatRequestRepository {
    suspend fun clearChatRequests()

    fun observeChatRequests(): Flow<ChatRequestEntity?>

    suspend fun saveChatRequest(chatRequestEntity: ChatRequestEntity)

    suspend fun updateStatus(status: String)

    suspend fun updateChatRequest(chatRequestEntity: ChatRequestEntity)

    suspend fun fetchChatRequest(): ChatRequestEntity?
}
