/*
 * Wraps the BeldeTro chat SDK behind BeldaZaRepository, turning each callback listener into a
 * suspend function with suspendCoroutine and the message listener into a channelFlow. A shared
 * MutableStateFlow moves from Uninitialised to Initialised to UserLoggedIn. Most operations call
 * checkIfInitialised first, which runs initialiseBeldaZa on demand while the state is still
 * Uninitialised. registerPushToken runs after initialisation and after login, but it requests a
 * token only when isLoggedIn holds. Outgoing messages carry ids as JSON metadata, and
 * getPreviousMessages reads those keys back to rebuild this user's own messages, so the send and
 * read sides must use the same keys.
 */
package beldaza

import android.content.Context

import app.network.Result
import app.profile.model.UserInfo
import app.remoteconfig.RemoteConfigManager2
import app.base.MutationInputAdapter

import com.beldetro.pro.core.AppSettings
import com.beldetro.pro.core.BeldeTro
import com.beldetro.pro.core.MessagesRequest
import com.beldetro.pro.exceptions.BeldeTroException
import com.beldetro.pro.models.BaseMessage
import com.beldetro.pro.models.MessageReceipt
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.TypingIndicator
import com.beldetro.pro.models.User
import com.google.firebase.messaging.FirebaseMessaging

import app.chat3.ChatBase
import app.chat3.DeliveryStatus
import app.chat3.ChatMessage
import app.chat3.ChatMessageDeliveryReceipt
import app.chat3.ChatMessageReadReceipt
import app.chat3.ChatMessageUpdate
import app.chat3.ChatFailureException
import app.chat3.ChatTypingState
import app.chat3.ChatTypingStateUpdate
import app.chat3.InvalidInputException
import app.chat3.SentChatMessage
import app.chat3.SentSystemMessage
import app.chat3.ServiceException
import app.chat3.SystemMessage
import app.chat3.SystemMessageCategory


import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

import ui.applyProfanityFilter
import ui.asTextMessage
import ui.logCrashlyticsException
import ui.logCrashlyticsMessage
import ui.logInfo
import ui.toChatMessage
import ui.toEpochMillis
import ui.toTypingEvent

import org.json.JSONObject

import java.time.Instant

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * userCredentialsProvider supplies the id that isLoggedIn compares with the SDK's logged-in user,
 * and the user whose own messages are rebuilt as sent messages in getPreviousMessages.
 * remoteConfigManager supplies the page size for history fetches.
 */
class BeldaZaRepositoryImpl constructor(
   private val context: Context,
   private val userCredentialsProvider: UserInfo,
   private val config: MutationInputAdapter,
   private var remoteConfigManager: RemoteConfigManager2
) : BeldaZaRepository {
    /**
     * Starts Uninitialised. A successful init or logout sets it to Initialised. setupUser's early
     * return or a successful login sets it to UserLoggedIn. checkIfInitialised treats any value
     * other than Uninitialised as ready.
     */
    internal val stateFlow = MutableStateFlow(BeldaZaState.Uninitialised)
    override fun observeUserState(): Flow<BeldaZaState> = stateFlow

    /**
     * Set at the start of initialiseBeldaZa and cleared in both of its callbacks. It is only read
     * through isBeldaZaInitializing.
     */
    private var initialising = false
    override fun isBeldaZaInitializing(): Boolean = initialising

    /**
     * Holds the latest typing start or end event from any active messages() listener. It is null
     * until the first event arrives and keeps the last value after that flow closes.
     */
    private val typingFlow = MutableStateFlow<ChatTypingState?>(null)
    override val typingStates: Flow<ChatTypingState?> = typingFlow

    /**
     * Recomputed on every read. It is true when the SDK's logged-in uid equals the app user id,
     * and an exception from getLoggedInUser counts as no user. Because both sides are nullable, a
     * null SDK user and a null app id also compare equal.
     */
    override val isLoggedIn: Boolean
        get() {
            val loggedInUser = try {
                BeldeTro.getLoggedInUser()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return loggedInUser?.uid == userCredentialsProvider.id
        }

    /**
     * The success listener only logs that the token is ready. When not logged in, Crashlytics gets
     * a report only if the app user id is non-null and non-empty, so states with no app user stay
     * silent.
     */
    private fun registerPushToken() {
        if (isLoggedIn) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { logInfo("Push token ready for the logged-in chat user") }
        } else {
            userCredentialsProvider.id?.takeIf { it.isNotEmpty() }?.let {
                logCrashlyticsException(
                    ex = null,
                    message = "The user(user_id=${userCredentialsProvider.id}) is not loggedIn to register for push notifications"
                )
            }
        }
    }

    /**
     * Suspends until the SDK init callback fires. On success the state becomes Initialised before
     * the continuation resumes, so a caller awaiting this inside checkIfInitialised sees the new
     * state at once. The post-init block is launched in GlobalScope after resuming, outside the
     * caller's scope. On error the state is left as it was.
     */
    override suspend fun initialiseBeldaZa(): Result<Unit> =
        suspendCoroutine { cont ->
            initialising = true
            // Presence is subscribed for every user, and the region is fixed to "us".
            val appSettings = AppSettings.AppSettingsBuilder()
                .subscribePresenceForAllUsers().setRegion("us")
                .build()

            BeldeTro.init(context, "YOUR_BELDETRO_APP_ID", appSettings,
                object : BeldeTro.CallbackListener<String>() {
                    override fun onSuccess(result: String) {
                        logInfo("Successfully initialised comet chat")
                        stateFlow.value = BeldaZaState.Initialised
                        initialising = false
                        registerPushToken()
                        cont.resume(Result.Success(Unit))
                        GlobalScope.launch(block = PostInitialiseCoroutine(this@BeldaZaRepositoryImpl))
                    }

                    override fun onError(error: BeldeTroException) {
                        logCrashlyticsException(
                            ex = error,
                            message = "Failed to initialise comet chat : ${error.code} >> ${error.details}"
                        )
                        initialising = false
                        cont.resume(Result.Failure(error))
                    }
                })
        }

    /**
     * When the SDK already has the matching user, creation and login are skipped. Otherwise
     * createUser is awaited, and only a Success goes on to loginUser, while a creation failure is
     * returned unchanged. The user is built from the passed credentials, but isLoggedIn compares
     * against userCredentialsProvider.id, so the early return fires only when those two ids agree.
     */
    override suspend fun setupUser(userCredentials: UserCredentials): Result<Unit> {
        if (!checkIfInitialised()) {
            return Result.Failure(Exception("BeldeTro has not been initialised yet"))
        }

        // If the user is already logged in just return
        if (isLoggedIn) {
            stateFlow.value = BeldaZaState.UserLoggedIn
            return Result.Success(Unit)
        }

        val user = User(userCredentials.userId, userCredentials.username)
        // The continuation is handed to CreateUserListener together with this repository, so the
        // call stays suspended until that listener resumes it.
        val status = suspendCoroutine<Result<Unit>> { cont ->
            BeldeTro.createUser(user,
                "YOUR_BELDETRO_AUTH_KEY",
                CreateUserListener(this, cont)
            )
        }
        return if (status is Result.Success) {
            loginUser(userCredentials = userCredentials)
        } else {
            status
        }
    }

    /**
     * Requires initialisation like setupUser does, but it neither logs in nor touches the state.
     * The result is whatever UpdateUserListener resumes with.
     */
    override suspend fun updateUser(userCredentials: UserCredentials): Result<Unit> {
        if (!checkIfInitialised()) {
            return Result.Failure(Exception("BeldeTro has not been initialised yet"))
        }

        return suspendCoroutine { cont ->
            val user = User(userCredentials.userId, userCredentials.username)
            BeldeTro.updateUser(user,
                "YOUR_BELDETRO_AUTH_KEY",
                UpdateUserListener(this, cont)
            )
        }
    }

    /**
     * Each collector registers its own listener under receiverUserId, and awaitClose removes it
     * when collection ends. If initialisation fails, the flow completes empty without registering
     * anything. Events are pushed with trySend, so the SDK callbacks never suspend, and an event
     * that cannot be buffered is dropped.
     */
    override fun messages(receiverUserId: String): Flow<ChatBase> = channelFlow {
        if (!checkIfInitialised()) {
            return@channelFlow
        }
        val listener = object : BeldeTro.MessageListener() {
            // Only the receipt's messageId is forwarded as a read receipt. A null receipt is
            // ignored.
            override fun onMessagesRead(receipt: MessageReceipt?) {
                super.onMessagesRead(receipt)
                receipt?.let {
                    trySend(ChatMessageReadReceipt(receipt.messageId))
                }
            }

            // Same as read receipts, but the messageId is wrapped as a delivery receipt.
            override fun onMessagesDelivered(receipt: MessageReceipt?) {
                super.onMessagesDelivered(receipt)
                receipt?.let {
                    trySend(ChatMessageDeliveryReceipt(receipt.messageId))
                }
            }

            // Each typing event goes both to the shared typingFlow, seen by typingStates
            // observers, and into this flow.
            override fun onTypingStarted(indicator: TypingIndicator?) {
                indicator?.let {
                    val event = it.toTypingEvent(true)
                    typingFlow.value = event
                    trySend(ChatTypingStateUpdate(event))
                }
            }

            override fun onTypingEnded(indicator: TypingIndicator?) {
                indicator?.let {
                    val event = it.toTypingEvent(false)
                    typingFlow.value = event
                    trySend(ChatTypingStateUpdate(event))
                }
            }

            // Each received text is converted, passed through the profanity filter, marked as
            // delivered on the server with its beldaZaId and senderId, and only then emitted. An
            // exception anywhere in this chain is printed and that message is dropped, so one bad
            // message does not end the flow.
            override fun onTextMessageReceived(message: TextMessage?) {
                try {
                    message?.let {
                        trySend(
                            ChatMessageUpdate(
                                message.toChatMessage().also {
                                    applyProfanityFilter(
                                        msg = it,
                                        message = message,
                                    )
                                    // mark as delivered
                                    BeldeTro.markAsDelivered(it.beldaZaId, it.senderId, "user")
                                    logInfo("[BeldaZaRepository] message received successfully : $it"
                                    )
                                }
                            )
                        )
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        BeldeTro.addMessageListener(receiverUserId, listener)
        awaitClose {
            BeldeTro.removeMessageListener(receiverUserId)
        }
    }.catch {
        logInfo("flow completed with exception:$it")
    }

    /**
     * The receiver type "user" makes this a one-to-one message. When getPreviousMessages finds the
     * category key in the metadata, it rebuilds the message as a SentSystemMessage. org.json's put
     * removes a key when given null, so a null category leaves the key out, and the message is
     * read back as a SentChatMessage.
     */
    override suspend fun sendTextMessage(systemMessage: SystemMessage): Result<ChatMessage> {

        val message =
            TextMessage(systemMessage.receiverId, systemMessage.message, "user")

        /* If you want to set some custom JSON data with the message object you can do that as below
         * Add one key for every new meta data field you want to send */
        val metaData = JSONObject()
        // getPreviousMessages reads the message, session and conversation id keys back with
        // getString, which throws JSONException when a key is absent, so every sent message must
        // carry all three. The ids are sent unchanged.
        metaData.put(ChatMessage.JM_CONVERSATION_ID_KEY, systemMessage.conversationId)
        metaData.put(ChatMessage.JM_MESSAGE_ID_KEY, systemMessage.messageId)
        metaData.put(ChatMessage.JM_SESSION_ID_KEY, systemMessage.sessionId)
        metaData.put(ChatMessage.JM_SYSTEM_MESSAGE_CATEGORY, systemMessage.category)
        metaData.put("JM_systemMessageDataJson", systemMessage.dataJSON)
        metaData.put("JM_connectionId", systemMessage.connectionId)

        // Apply the metadata
        message.metadata = metaData

        return sendMessageToBeldaZa(systemMessage, message)
    }

    /**
     * The sticker is sent as an ordinary text message with its image URL under JM_sticker. No
     * category key is set, so history rebuilds it as a SentChatMessage whose imageUrl is read from
     * that key.
     */
    override suspend fun sendSticker(chatMessage: ChatMessage): Result<ChatMessage> {
        val message =
            TextMessage(chatMessage.receiverId, chatMessage.message, "user")

        /* If you want to set some custom JSON data with the message object you can do that as below
        * Add one key for every new meta data field you want to send */
        val metaData = JSONObject()
        metaData.put(ChatMessage.JM_CONVERSATION_ID_KEY, chatMessage.conversationId)
        metaData.put(ChatMessage.JM_MESSAGE_ID_KEY, chatMessage.messageId)
        metaData.put(ChatMessage.JM_SESSION_ID_KEY, chatMessage.sessionId)
        metaData.put("JM_connectionId", chatMessage.connectionId)
        metaData.put("JM_sticker", chatMessage.imageUrl)

        // Apply the metadata
        message.metadata = metaData

        return sendMessageToBeldaZa(chatMessage, message)
    }

    /**
     * Forwards straight to the SDK without calling checkIfInitialised, and reports no result to
     * the caller.
     */
    override suspend fun markAsRead(id: Int, senderUid: String, receiverType: String) {
        BeldeTro.markAsRead(id, senderUid, receiverType)
    }

    /**
     * Returns silently when initialisation fails. The session and conversation ids ride along as
     * indicator metadata, under the same keys used for messages.
     */
    override suspend fun setTypingState(
        receiverUid: String,
        isTyping: Boolean,
        sessionId: String,
        conversationId: String
    ) {
        if (!checkIfInitialised()) return
        val metaData = JSONObject()
        metaData.put(ChatMessage.JM_SESSION_ID_KEY, sessionId)
        metaData.put(ChatMessage.JM_CONVERSATION_ID_KEY, conversationId)
        val typingIndicator = TypingIndicator(receiverUid, "user", metaData)
        if (isTyping) {
            BeldeTro.startTyping(typingIndicator)
        } else {
            BeldeTro.endTyping(typingIndicator)
        }
    }

    /**
     * On success the state drops back to Initialised rather than Uninitialised. Later calls
     * therefore skip re-initialisation, and setupUser will log in again. On error the state is
     * unchanged.
     */
    override suspend fun logout(): Result<Unit> {
        if (!checkIfInitialised()) {
            return Result.Failure(Exception("BeldeTro has not been initialised yet"))
        }
        return suspendCoroutine { continuation ->
            BeldeTro.logout(object : BeldeTro.CallbackListener<String>() {
                override fun onSuccess(result: String?) {
                    stateFlow.value = BeldaZaState.Initialised
                    continuation.resume(Result.Success(Unit))
                }

                override fun onError(error: BeldeTroException) {
                    continuation.resume(Result.Failure(error))
                }
            })
        }
    }

    /**
     * Returns an empty list when initialisation fails but null when the fetch itself fails, so the
     * two cases yield different values. The page size is the remote config Long converted with
     * toInt, which keeps only its low 32 bits.
     */
    override suspend fun getPreviousMessages(userId: String): List<ChatMessage>? {
        if (!checkIfInitialised()) {
            return emptyList()
        }

        // A new request is built on every call, so no paging position carries over between calls.
        val previousMessages: List<ChatMessage>? = suspendCoroutine { continuation ->
            MessagesRequest.MessagesRequestBuilder()
                .setLimit(
                    remoteConfigManager.getLong("chat__fetch_previous_messages_count")
                        .toInt()
                )
                .setUID(userId)
                .build()
                .fetchPrevious(object : BeldeTro.CallbackListener<MutableList<BaseMessage>>() {
                    override fun onSuccess(list: MutableList<BaseMessage>?) {
                        val user = userCredentialsProvider.user
                        // Non-text messages are dropped by mapNotNull. Own messages whose metadata
                        // has a category become SentSystemMessage, other own messages become
                        // SentChatMessage, and everything else goes through toChatMessage. Own
                        // messages get a fixed status of SENT.
                        continuation.resume(list?.mapNotNull { it.asTextMessage() }?.mapNotNull { message ->
                            try {
                            // The sender check uses userCredentialsProvider.user as read when the
                            // page arrives. If that user is null, no message matches, and every
                            // message goes through toChatMessage.
                            if (message.sender.uid == user?.userId && message.metadata?.has(ChatMessage.JM_SYSTEM_MESSAGE_CATEGORY) == true) {
                                SentSystemMessage(
                                    messageId = message.metadata.getString(ChatMessage.JM_MESSAGE_ID_KEY),
                                    senderId = message.sender.uid,
                                    senderUserName = message.sender.name,
                                    receiverId = message.receiverUid,
                                    message = message.text,
                                    createdAt = Instant.ofEpochMilli(toEpochMillis(message.sentAt)),
                                    sessionId = message.metadata.getString(ChatMessage.JM_SESSION_ID_KEY),
                                    conversationId = message.metadata.getString(ChatMessage.JM_CONVERSATION_ID_KEY),
                                    imageUrl = null,
                                    status = DeliveryStatus.SENT,
                                    category = try {
                                        // A stored category name that matches no enum constant
                                        // falls back to CHAT_DEFAULT rather than dropping the
                                        // message.
                                        SystemMessageCategory.valueOf(
                                            message.metadata.getString(
                                                ChatMessage.JM_SYSTEM_MESSAGE_CATEGORY
                                            )
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        SystemMessageCategory.CHAT_DEFAULT
                                    },
                                    dataJSON = message.metadata.optString("JM_systemMessageDataJson"),
                                    beldaZaId = message.id,
                                    connectionId = message.metadata.optString("JM_connectionId")
                                )
                            } else if (message.sender.uid == user?.userId) {
                                SentChatMessage(
                                    messageId = message.metadata.getString(ChatMessage.JM_MESSAGE_ID_KEY),
                                    senderId = message.sender.uid,
                                    receiverId = message.receiverUid,
                                    message = message.text,
                                    sessionId = message.metadata.getString(ChatMessage.JM_SESSION_ID_KEY),
                                    conversationId = message.metadata.getString(ChatMessage.JM_CONVERSATION_ID_KEY),
                                    createdAt = Instant.ofEpochMilli(toEpochMillis(message.sentAt)),
                                    imageUrl = message.metadata.optString("JM_sticker"),
                                    status = DeliveryStatus.SENT,
                                    beldaZaId = message.id,
                                    connectionId = message.metadata.optString("JM_connectionId")
                                ).also {
                                    applyProfanityFilter(msg = it, message = message)
                                }
                            } else {
                                message.toChatMessage()
                            }
                            } catch (e: Exception) {
                                // A message that cannot be rebuilt is dropped so the rest of the
                                // page is still returned.
                                logCrashlyticsException(
                                    e,
                                    "[BeldaZaRepository] Error on reading old message for : $userId with message: $e"
                                )
                                null
                            }
                        })

                    }

                    // A fetch error resumes with null, and the error is logged after resuming.
                    override fun onError(e: BeldeTroException?) {
                        continuation.resume(null)
                        logCrashlyticsException(
                            e,
                            "[BeldaZaRepository] Error on fetching old messages for : $userId with message: $e"
                        )
                    }
                })
        }

        return previousMessages
    }

    /**
     * Only the Uninitialised state triggers an init attempt. For example, in Initialised or
     * UserLoggedIn it returns true at once. From Uninitialised with a failed init it returns false
     * and the state stays Uninitialised, so the next call tries again.
     */
    private suspend fun checkIfInitialised(): Boolean {
        return if (stateFlow.value == BeldaZaState.Uninitialised) {
            val initialiseResult = initialiseBeldaZa()
            initialiseResult !is Result.Failure && stateFlow.value == BeldaZaState.Initialised
        } else {
            true
        }
    }

    /**
     * Logs in with the credentials' userId. The state becomes UserLoggedIn before
     * registerPushToken runs, and by then the SDK has reported the login that isLoggedIn checks.
     */
    private suspend fun loginUser(userCredentials: UserCredentials): Result<Unit> {
        return suspendCoroutine { continuation ->
            BeldeTro.login(
                userCredentials.userId,
                "YOUR_BELDETRO_AUTH_KEY",
                object : BeldeTro.CallbackListener<User>() {
                    override fun onSuccess(user: User?) {
                        stateFlow.value = BeldaZaState.UserLoggedIn
                        registerPushToken()
                        continuation.resume(Result.Success(Unit))
                    }

                    override fun onError(error: BeldeTroException) {
                        logCrashlyticsException(
                            error,
                            message = "[BeldaZaRepository] Error user login for comet chat"
                        )
                        continuation.resume(Result.Failure(error))
                    }
                }
            )
        }
    }

    /**
     * Success resumes with the caller's ChatMessage, not the SDK's returned message. The returned
     * TextMessage, which may be null, is only used to apply the profanity filter to that
     * ChatMessage.
     */
    private suspend fun sendMessageToBeldaZa(
        chatMessage: ChatMessage,
        message: TextMessage
    ): Result<ChatMessage> {
        if (!checkIfInitialised()) {
            return Result.Failure(Exception("BeldeTro has not been initialised yet"))
        }
        return suspendCoroutine { continuation ->
            BeldeTro.sendMessage(message, object : BeldeTro.CallbackListener<TextMessage>() {
                override fun onSuccess(sentMessage: TextMessage?) {
                    applyProfanityFilter(msg = chatMessage, message = sentMessage)
                    logInfo("message sent successfully : $chatMessage")
                    continuation.resume(Result.Success(chatMessage))
                }

                override fun onError(error: BeldeTroException) {
                    // Profanity blocks, offline errors and IO errors each map to their own
                    // exception type carrying the unsent message. Any other code passes the raw
                    // BeldeTroException through.
                    when (error.code) {
                        "ERR_BLOCKED_BY_EXTENSION" -> {
                            logInfo("message blocked due to profanity : $chatMessage")
                            continuation.resume(Result.Failure(ChatFailureException(chatMessage)))
                        }
                        "ERROR_INTERNET_UNAVAILABLE" -> {
                            logInfo("No internet connection. Please try again later : $chatMessage")
                            continuation.resume(Result.Failure(InvalidInputException(chatMessage)))
                        }
                        "ERROR_IO_EXCEPTION" -> {
                            logInfo("No internet connection. Please try again later : $chatMessage")
                            continuation.resume(Result.Failure(ServiceException(chatMessage)))
                        }
                        else -> {
                            // Unknown codes go to Crashlytics as a message, while the three known
                            // codes reach only the local log.
                            logCrashlyticsMessage("message blocked due unknown reasons : $chatMessage")
                            continuation.resume(Result.Failure(error))
                        }
                    }
                }
            })
        }
    }
}
