package com.calvavo.raltedex

import app.chat3.BannerType
import app.chat3.ReceivedChatMessage
import app.chat3.SystemMessageCategory
import app.fragments.SuccessDialog
import backend.BackendStandIn
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.User
import com.calvavo.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
 * The chat screen's top banner, on the peer's chat screen against the backend stand-in and a
 * real prosody; the advisor's app is a plain XMPP client.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBannersTest {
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
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
    }

    @After
    fun stop() {
        ChatScreen.chatLogout()
        backend.stop()
    }

    private fun banner() = screen.viewModel.state.ralteDexBannerViewState
    private fun bannerType() = banner()?.ralteDexBanner?.bannerType

    /**
     * Before anything happens the screen shows the default banner. The advisor's app reports the peer, then
     * ends the chat: each system message it sends shows its banner on the peer's screen. The report sent
     * again (the same message, already read) changes nothing.
     */
    @Test
    fun theAdvisorsSystemMessagesShowTheirBanners() {
        val defaultText = FirebaseRemoteConfig.getInstance().getString("peer_chat_top_horizontal_bar_text")
        // the screen keeps the guidelines banner for an ongoing chat, shown as the default one
        assertTrue("default: ${banner()}",
            ChatScreen.until { bannerType() == BannerType.COMMUNITY_GUIDELINES && banner()?.text == defaultText })

        val advisor = ChatScreen.xmppClient(server.port)
        advisor.connect().login(chat.advisor.id, backend.chatPassword(chat.advisor.id))
        val connectionId = screen.viewModel.state.conversation!!.connectionId
        var nextId = 100
        // as the advisor's app sends them (BeldaZaRepositoryImpl.sendTextMessage)
        fun send(messageId: String, category: SystemMessageCategory?, text: String = category!!.message) {
            val metadata = JSONObject().put("JM_conversationId", chat.chatId).put("JM_messageId", messageId)
                .put("JM_sessionId", chat.sessionId).put("JM_connectionId", connectionId)
            category?.let { metadata.put("JM_systemMessageCategory", it.name) }
            val message = TextMessage(chat.peer.id, text, "user").apply {
                id = nextId++
                sender = User(chat.advisor.id, "advisor")
                this.metadata = metadata
            }
            advisor.sendStanza(Message(JidCreate.from("${chat.peer.id}@localhost"), message.toJson().toString()))
        }

        send("report-1", SystemMessageCategory.CHAT_REPORTED)
        assertTrue("reported: ${bannerType()}", ChatScreen.until { bannerType() == BannerType.REPORT_RECEIVED })
        assertEquals(FirebaseRemoteConfig.getInstance().getString("banner_report_received"), banner()!!.text)
        send("end-1", SystemMessageCategory.CHAT_ENDED)
        assertTrue("ended: ${bannerType()}", ChatScreen.until { bannerType() == BannerType.ENDED })

        // the SDK's messages are handled in turn: once the chat message after it shows, the repeat was handled
        send("report-1", SystemMessageCategory.CHAT_REPORTED)
        send("after-1", null, "still here")
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is ReceivedChatMessage && it.message == "still here" } })
        ChatScreen.idle(1000)
        assertEquals(BannerType.ENDED, bannerType())
        advisor.disconnect()
    }

    /** The peer's own actions from the menu show their banners: Block user, then End chat (+ a reason). */
    @Test
    fun thePeersOwnActionsShowTheirBanners() {
        ChatScreen.menu(screen, R.id.chat_action_block_user, "rude")
        assertTrue("blocked: ${bannerType()}", ChatScreen.until { bannerType() == BannerType.BLOCK_SENT })
        // the block's confirmation, shown when its request returns, after the banner
        assertTrue(ChatScreen.until { ShadowDialog.getLatestDialog() is SuccessDialog })
        ShadowDialog.getLatestDialog().dismiss()
        ChatScreen.menu(screen, R.id.chat_action_end_chat, "we are done")
        assertTrue("ended: ${bannerType()}", ChatScreen.until { bannerType() == BannerType.ENDED })
        assertEquals(screen.getString(R.string.conversation_ended), banner()!!.text)
    }
}
