package app.chat

import android.os.Build
import app.chat3.ChatBase
import app.chat3.ChatMessageDeliveryReceipt
import app.chat3.ChatMessageReadReceipt
import app.chat3.ChatMessageStore
import app.chat3.ChatMessageUpdate
import app.chat3.ChatTypingStateUpdate
import app.chat3.ConversationDetail
import app.chat3.RalteDexBanner
import app.chat3.SystemMessage
import app.chat3.SystemMessageCategory
import app.ui.route.Result
import app.user.FeedbackData
import bi.f_2
import com.calvavo.datastore.chat.SystemMessageEntity
import com.calvavo.datastore.chat.conversation.BannerEntity
import com.calvavo.datastore.feedback.FeedbackEntity
import java.util.Base64
import kf.a_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import ti.m_2
import xi.z

class ChatDataSource(
    private val chatDao: ChatDao,
    private val chatService: ChatService
) : ChatMessageStore {

    suspend fun chatMessageReceipts() {
        // This suspends for as long as the service flow runs; typing updates and unknown events
        // are dropped without touching the database.
        chatService.monitorChatBase().collect { event: ChatBase ->
            when (event) {
                is ChatMessageUpdate -> saveMessages(listOf(event.message))
                is ChatTypingStateUpdate -> Unit
                is ChatMessageDeliveryReceipt -> chatDao.updateDeliveryStatus("DELIVERED", event.messageIds)
                is ChatMessageReadReceipt -> chatDao.updateReadStatus("READ", event.messageIds)
                else -> Unit
            }
        }
    }

    fun getRalteDexBannerDetails() : Flow<RalteDexBanner?> =
        chatDao.ralteDexWarningBanner().transform { entity: BannerEntity? ->
            emit(
                if (entity != null) {
                    RalteDexBanner(entity.conversationId, entity.chatBannerType, entity.content, entity.connectionId)
                } else {
                    null
                }
            )
        }

    fun endConversation(conversation: ConversationDetail) : Flow<Result<ConversationDetail>> = flow {
        // The system message is added only on success, and before the result is emitted, so
        // collectors see the result after it was written.
        chatService.endConversation(conversation.conversationId).collect { result ->
            if (result is Result.Success) {
                addSystemMessage(conversation, SystemMessageCategory.CHAT_ENDED)
            }
            emit(result)
        }
    }

    fun reportChat(conversation: ConversationDetail, reportReason: String) : Flow<Result<Unit>> = flow {
        // Same order as endConversation: the CHAT_REPORTED message is added before a successful
        // result is passed on.
        chatService.reportChat(conversation.conversationId, reportReason).collect { result ->
            if (result is Result.Success) {
                addSystemMessage(conversation, SystemMessageCategory.CHAT_REPORTED)
            }
            emit(result)
        }
    }

    fun getSystemMessagesForConversation(conversationId: String) : Flow<List<SystemMessage>> =
        chatDao.systemMessages(conversationId).transform { entities: List<SystemMessageEntity>? ->
            val messages = ArrayList<SystemMessage>()
            // A null list from the DAO still emits an empty list, never null.
            if (entities != null) {
                for (entity in entities) {
                    messages.add(f_2.B(entity))
                }
            }
            emit(messages)
        }

    fun getAllFeedbackData(conversationId: String) : Flow<List<FeedbackData>> =
        chatDao.chatFeedback(conversationId).transform { entities: List<FeedbackEntity> ->
            emit(
                entities.map { entity ->
                    FeedbackData(
                        entity.feedbackId,
                        entity.conversationId,
                        entity.senderUserId,
                        entity.feedbackResponses,
                        entity.feedbackAuthor,
                        entity.feedbackHandledAt?.toString()
                    )
                }
            )
        }

    fun messages(conversationId: String?) = flow {
        // The id may arrive Base64-encoded; if it does not decode, the raw id is used.
        var decoded: String? = null
        try {
            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64;
            // both reject bad input with IllegalArgumentException, which leaves decoded null.
            if (Build.VERSION.SDK_INT >= 26) {
                val bytes = Base64.getDecoder().decode(conversationId)
                decoded = String(bytes)
            } else {
                val bytes = android.util.Base64.decode(conversationId, android.util.Base64.DEFAULT)
                decoded = String(bytes)
            }
        } catch (e: IllegalArgumentException) {
        }
        // A non-null decoded value means decoding succeeded; a null conversationId reaches the
        // empty-string fallback only when decoding fails.
        val lookupId = if (decoded != null) {
            m_2.Y(decoded, ":")
        } else {
            conversationId ?: ""
        }

        // One list for the looked-up id, then the raw id's first list and all its updates.
        emit(a_2.f(ChatMessagesFlow(z(chatDao.getMessagesForConversation(lookupId)))))
        val messagesFlow = ChatMessagesFlow(z(chatDao.getMessagesForConversation(conversationId)))
        emit(a_2.f(messagesFlow))
        a_2.e(this, messagesFlow)
    }
}
