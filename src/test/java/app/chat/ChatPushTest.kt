package app.chat

import app.chat3.ReceivedChatMessage
import app.chat3.ReceivedSystemMessage
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.User
import com.calvavo.datastore.notification.JMFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A chat push, as the app's messaging service reads it: the SDK message in "message", with "title" and "alert". */
@RunWith(RobolectricTestRunner::class)
class ChatPushTest {
    companion object {
        /** A chat push of the advisor's message "are you there?" to the peer, in the chat and session given. */
        fun push(metadata: JSONObject, title: String? = "Advisor", peer: String = "peer-1", advisor: String = "advisor-1",
                 chat: String = "chat-1", session: String = "s-1") = RemoteMessage.Builder("peer@fcm").apply {
            val message = TextMessage(peer, "are you there?", "user").apply {
                id = 9
                sender = User(advisor, "Advisor")
                this.metadata = metadata.put("JM_conversationId", chat).put("JM_messageId", "m-9").put("JM_sessionId", session)
            }
            addData("message", message.toJson().toString())
            title?.let { addData("title", it) }
            addData("alert", "Advisor: are you there?")
        }.build()
    }

    @Test
    fun chatPushesAreReadAsMessagesOfTheirConversation() {
        val parser = Robolectric.setupService(JMFirebaseMessagingService::class.java).notificationManager.chatNotificationParser

        val text = parser.findChatNotification(push(JSONObject()))!!
        assertEquals("Advisor", text.title)
        assertEquals("Advisor: are you there?", text.message)
        assertEquals("chat-1", text.conversationId)
        val message = text.chatMessage as ReceivedChatMessage
        assertEquals("are you there?", message.message)
        assertEquals("advisor-1", message.senderId)
        assertEquals(9, message.beldaZaId)

        val system = parser.findChatNotification(push(JSONObject().put("JM_systemMessageCategory", "CHAT_ENDED")))!!
        assertTrue(system.isSystemMessage && system.chatMessage is ReceivedSystemMessage)

        // without a title, or without a chat message, the push is not a chat notification
        assertNull(parser.findChatNotification(push(JSONObject(), title = null)))
        assertNull(parser.findChatNotification(RemoteMessage.Builder("peer@fcm").addData("titleText", "News").build()))
    }
}
