package com.calvavo.raltedex

import androidx.databinding.DataBindingUtil
import app.chat3.ReceivedChatMessage
import app.chat3.SentChatMessage
import app.databinding3.CheckBoxBaseBinding
import app.report.ReportUserDialog
import app.report.btnConfirm
import app.report.etInput
import app.raltedex.recyclerView
import backend.BackendStandIn
import app.chat3.DeliveryStatus
import com.beldetro.pro.extensions.ComposingElement
import com.beldetro.pro.extensions.DeliveredExtensionElement
import com.beldetro.pro.extensions.ReadExtensionElement
import com.beldetro.pro.extensions.UserExtensionElement
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.User
import com.calvavo.R
import java.util.concurrent.LinkedBlockingQueue
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The chat screen of a peer whose chat an advisor accepted, against the backend stand-in and
 * a real prosody. The advisor answers as a plain XMPP client with the password the stand-in gave it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ChatScreen.ChatServer()
    }

    private val backend = BackendStandIn()
    private lateinit var chat: ChatFixture
    private lateinit var screen: RalteDexFragment

    @Before
    fun open() {
        backend.start(0)
        chat = ChatFixture(backend).create()
        screen = ChatScreen.open(backend, chat.chatId, chat.peer)
    }

    @After
    fun stop() {
        ChatScreen.chatLogout()
        backend.stop()
    }

    /** Any text view under [view] that shows [text]. */
    private fun shows(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text?.toString() == text && view.isShown
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Text typed and sent reaches the advisor through the chat server (the advisor sees the peer typing first);
     * the message's ticks follow the advisor's delivered and read receipts; the advisor's typing shows in the
     * peer's app bar; the advisor's answer shows in the list.
     */
    @Test
    fun peerAndAdvisorExchangeMessagesThroughTheChatServer() {
        val advisor = ChatScreen.xmppClient(server.port)
        val inbox = LinkedBlockingQueue<Message>()
        // text messages carry their JSON with "data" in the body (typing states carry only the metadata)
        advisor.addAsyncStanzaListener({ inbox.add(it as Message) }, { it is Message && it.body?.let { body -> JSONObject(body).has("data") } == true })
        val typing = LinkedBlockingQueue<Message>()
        advisor.addAsyncStanzaListener({ typing.add(it as Message) }, { it is Message && it.hasExtension("composing", ComposingElement.NAMESPACE) })
        advisor.connect().login(chat.advisor.id, backend.chatPassword(chat.advisor.id))
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })

        screen.chatBinding.messageInput.setText("hello")
        screen.chatBinding.attachIcon.performClick() // the send button (shown once there is text)
        assertTrue(ChatScreen.until { inbox.isNotEmpty() })
        val data = JSONObject(inbox.peek()!!.body).getJSONObject("data")
        assertEquals("hello", data.getString("text"))
        assertEquals(chat.chatId, data.getJSONObject("metadata").getString("JM_conversationId"))
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage && it.message == "hello" } })
        assertTrue("the advisor sees the peer typing", typing.isNotEmpty())

        // the advisor's app has the message on screen: delivered, then read
        val peerJid = JidCreate.from("${chat.peer.id}@localhost")
        fun send(vararg extensions: ExtensionElement, body: String? = null) = advisor.sendStanza(Message().apply {
            to = peerJid; type = Message.Type.chat; this.body = body
            extensions.forEach { addExtension(it) }
            addExtension(UserExtensionElement().apply { user = User(chat.advisor.id, "advisor") })
        })
        val sentId = JSONObject(inbox.peek()?.body ?: "{}").optString("id")
        fun hello() = screen.viewModel.state.messages.filterIsInstance<SentChatMessage>().single { it.message == "hello" }
        assertTrue(ChatScreen.until { hello().status == DeliveryStatus.SENT })
        ChatScreen.idle(1000)
        assertEquals("sent once", 1, inbox.size)
        send(DeliveredExtensionElement().apply { messageId = sentId; receiverId = chat.advisor.id; type = "user" })
        assertTrue("after delivered: ${hello().status}", ChatScreen.until { hello().status == DeliveryStatus.DELIVERED })
        send(ReadExtensionElement().apply { messageId = sentId; receiverId = chat.advisor.id; receiverType = "user" })
        assertTrue("after read: ${hello().status}", ChatScreen.until { hello().status == DeliveryStatus.READ })

        // the advisor types: the peer's app bar says so
        send(ComposingElement(), body = data.getJSONObject("metadata").toString())
        assertTrue("typing: ${screen.viewModel.state.isAdvisorTyping}",
            ChatScreen.until { shows(screen.chatBinding.chatAppBar, screen.userTypingText) })

        // the advisor's app answers in the same conversation and session
        val reply = TextMessage(chat.peer.id, "hi, I'm here", "user").apply {
            id = 42
            sender = User(chat.advisor.id, "advisor")
            metadata = data.getJSONObject("metadata").put("JM_messageId", "advisor-msg-1")
        }
        advisor.sendStanza(Message(JidCreate.from("${chat.peer.id}@localhost"), reply.toJson().toString()))
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is ReceivedChatMessage && it.message == "hi, I'm here" } })
        assertTrue(ChatScreen.until { (screen.chatBinding.recyclerView.adapter?.itemCount ?: 0) >= 2 })
        advisor.disconnect()
    }

    /**
     * The timer: the session the advisor's accept started shows its real time left (30 minutes, less what has
     * passed), and a minute later one less.
     */
    @Test
    fun theTimerShowsTheTimeLeftAndCountsDown() {
        fun timeLeft() = screen.viewModel.state.timeLeftForChatEnd
        fun shown(minutes: Int) = screen.chatBinding.subtitle == screen.getString(R.string.time_left, minutes.toString())
        assertTrue("time left: ${timeLeft()}", ChatScreen.until(20000) { (timeLeft() ?: 0) in 29..30 })
        val first = timeLeft()!!
        assertTrue("shown: ${screen.chatBinding.subtitle}", ChatScreen.until { shown(first) })
        // the timer looks again every 30 s
        assertTrue("a minute later: ${timeLeft()}", ChatScreen.until(150000) { timeLeft() == first - 1 && shown(first - 1) })
    }

    /** Ending the chat from the menu ends it on the backend and the screen shows it closed. */
    @Test
    fun endingTheChatFromTheMenuClosesIt() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        ChatScreen.menu(screen, R.id.chat_action_end_chat, "we are done")
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.isClosed == true })
    }

    /** Deleting the chat from the menu deletes it on the backend. */
    @Test
    fun deletingTheChatFromTheMenuDeletesIt() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        ChatScreen.menu(screen, R.id.chat_action_delete_chat, "bye")
        assertTrue("delete: ${screen.viewModel.state.deleteConversation}",
            ChatScreen.until { screen.viewModel.state.deleteConversation is app.ui.route.Result.Success })
        val stored = chat.graphql(chat.peer.token, "{ getUserChatById(chatId: \"${chat.chatId}\") { status } }")
        // the backend no longer gives the deleted chat to its users
        assertEquals("$stored", null, (stored["data"] as Map<*, *>?)?.get("getUserChatById"))
        assertTrue("$stored", (stored["errors"] as List<*>?).orEmpty().isNotEmpty())
    }

    /** Blocking the advisor from the menu is recorded by the backend. */
    @Test
    fun blockingTheAdvisorIsRecorded() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        ChatScreen.menu(screen, R.id.chat_action_block_user, "rude")
        assertTrue(ChatScreen.until { screen.viewModel.state.blockUser is app.ui.route.Result.Success })
    }

    /** Reporting the advisor from the menu, with a reason picked in the report dialog, is recorded by the backend. */
    @Test
    fun reportingTheAdvisorIsRecorded() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(R.id.chat_action_report_user, 0)
        ChatScreen.idle()
        val dialog = ShadowDialog.getLatestDialog() as ReportUserDialog
        val reasons = dialog.binding.recyclerView
        assertTrue(ChatScreen.until { reasons.childCount > 0 })
        DataBindingUtil.getBinding<CheckBoxBaseBinding>(reasons.getChildAt(0))!!.reportCheckBox.performClick() // the first reason
        dialog.binding.etInput.setText("rude")
        dialog.binding.btnConfirm.performClick()
        assertTrue("report: ${screen.viewModel.state.reportUser}",
            ChatScreen.until { screen.viewModel.state.reportUser is app.ui.route.Result.Success })
    }
}
