/*
 * Defines the chat contract the app works through. One-off steps such as setup, login, update,
 * sending and logout suspend and return a Result. User state, typing states and incoming messages
 * are Flows the caller collects.
 */
package beldaza

import app.chat3.ChatBase
import app.chat3.ChatMessage
import app.chat3.ChatTypingState
import app.chat3.SystemMessage
import app.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * The app's side of the chat SDK: set up, log in, send and receive messages, receipts and typing.
 */
interface BeldaZaRepository {
    val typingStates: Flow<ChatTypingState?>
    /**
     * Read without suspending; after setup, PostInitialiseCoroutine checks it to move the state to
     * UserLoggedIn.
     */
    val isLoggedIn: Boolean

    fun observeUserState(): Flow<BeldaZaState>

    fun isBeldaZaInitializing(): Boolean

    suspend fun initialiseBeldaZa(): Result<Unit>

    suspend fun setupUser(userCredentials: UserCredentials): Result<Unit>

    suspend fun updateUser(userCredentials: UserCredentials): Result<Unit>

    fun messages(receiverUserId: String): Flow<ChatBase>

    suspend fun sendTextMessage(systemMessage: SystemMessage): Result<ChatMessage>

    suspend fun sendSticker(chatMessage: ChatMessage): Result<ChatMessage>

    suspend fun markAsRead(id: Int, senderUid: String, receiverType: String)

    suspend fun setTypingState(receiverUid: String, isTyping: Boolean, sessionId: String, conversationId: String)

    suspend fun logout(): Result<Unit>

    suspend fun getPreviousMessages(userId: String): List<ChatMessage>?
}
