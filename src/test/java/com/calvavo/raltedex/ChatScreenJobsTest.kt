package com.calvavo.raltedex

import androidx.databinding.DataBindingUtil
import app.chat3.ReceivedChatMessage
import app.chat3.SentChatMessage
import app.databinding3.CheckBoxBaseBinding
import app.databinding3.FormBinding
import app.report.ReportUserDialog
import app.report.btnConfirm
import app.report.etInput
import app.raltedex.recyclerView
import backend.BackendStandIn
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.User
import com.calvavo.R
import java.util.concurrent.LinkedBlockingQueue
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 8: the chat screen of a peer whose chat an advisor accepted, against the backend stand-in and
 * a real prosody. The advisor answers as a plain XMPP client with the password the stand-in gave it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenJobsTest {
    companion object {
        private lateinit var server: ChatScreen.ChatServer

        @BeforeClass
        @JvmStatic
        fun startChatServer() {
            server = ChatScreen.ChatServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopChatServer() = server.stop()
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

    /** Picks the menu item, gives the reason its dialog asks for and confirms. */
    private fun menu(item: Int, reason: String) {
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(item, 0)
        ChatScreen.idle()
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val dialog = DataBindingUtil.getBinding<FormBinding>(content)!!
        dialog.inputField.setText(reason)
        dialog.btnNegative.performClick()
    }

    /** J1: text typed and sent reaches the advisor through the chat server; the advisor's answer shows in the list. */
    @Test
    fun peerAndAdvisorExchangeMessagesThroughTheChatServer() {
        val advisor = XMPPTCPConnection(
            XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost").setHost("localhost").setPort(server.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
        )
        val inbox = LinkedBlockingQueue<Message>()
        // text messages carry their JSON with "data" in the body (typing states carry only the metadata)
        advisor.addAsyncStanzaListener({ inbox.add(it as Message) }, { it is Message && it.body?.let { body -> JSONObject(body).has("data") } == true })
        advisor.connect().login(chat.advisor.id, backend.chatPassword(chat.advisor.id))
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })

        screen.chatBinding.messageInput.setText("hello")
        screen.chatBinding.attachIcon.performClick() // the send button (shown once there is text)
        assertTrue(ChatScreen.until { inbox.isNotEmpty() })
        val data = JSONObject(inbox.poll()!!.body).getJSONObject("data")
        assertEquals("hello", data.getString("text"))
        assertEquals(chat.chatId, data.getJSONObject("metadata").getString("JM_conversationId"))
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage && it.message == "hello" } })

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

    /** J1: ending the chat from the menu ends it on the backend and the screen shows it closed. */
    @Test
    fun endingTheChatFromTheMenuClosesIt() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        menu(R.id.chat_action_end_chat, "we are done")
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.isClosed == true })
    }

    /** J11: blocking the advisor from the menu is recorded by the backend. */
    @Test
    fun blockingTheAdvisorIsRecorded() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        menu(R.id.chat_action_block_user, "rude")
        assertTrue(ChatScreen.until { screen.viewModel.state.blockUser is app.ui.route.Result.Success })
    }

    /** J10: reporting the advisor from the menu, with a reason picked in the report dialog, is recorded by the backend. */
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
