package com.calvavo.raltedex

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.chat3.ReceivedChatMessage
import backend.BackendStandIn
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.User
import com.calvavo.MainActivity
import com.calvavo.R
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Older messages: the chat screen's start loads the conversation's history from the
 * chat server (RefreshMessagesJob -> ChatRepositoryImpl.fetchAdvisorDetails -> BeldaZaRepository.getPreviousMessages
 * -> MAM on prosody), and so does pulling the list down (LoadPreviousMessagesCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenOlderMessagesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ChatScreen.ChatServer()
    }

    private val backend = BackendStandIn()
    private lateinit var chat: ChatFixture
    private lateinit var screen: RalteDexFragment
    private lateinit var advisor: XMPPTCPConnection

    @Before
    fun open() {
        backend.start(0)
        chat = ChatFixture(backend).create()
    }

    @After
    fun stop() {
        if (::advisor.isInitialized) advisor.disconnect()
        ChatScreen.chatLogout()
        backend.stop()
    }

    private fun openChat(host: NavHostFragment) {
        ChatScreen.remoteConfigLoaded()
        host.navController.navigate(Uri.parse("jm://ralteDex?conversation_id=${chat.chatId}"))
        ChatScreen.idle()
        screen = host.childFragmentManager.fragments.filterIsInstance<RalteDexFragment>().single()
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
    }

    /** The advisor's app sends [text] in this conversation. */
    private fun advisorSays(text: String, id: Int) {
        val reply = TextMessage(chat.peer.id, text, "user").apply {
            this.id = id
            sender = User(chat.advisor.id, "advisor")
            metadata = JSONObject().put("JM_conversationId", chat.chatId).put("JM_messageId", "advisor-$id")
                .put("JM_sessionId", chat.chatId)
        }
        advisor.sendStanza(Message(JidCreate.from("${chat.peer.id}@localhost"), reply.toJson().toString()))
    }

    /**
     * Messages that came while the chat was not open are loaded from the server's history when the chat starts again;
     * pulling the list down loads it again.
     */
    @Test
    fun reopeningTheChatLoadsTheMessagesMissedMeanwhile() {
        System.setProperty(BackendStandIn.URL_PROPERTY, backend.baseUrl())
        ChatScreen.signedIn(chat.peer)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ChatScreen.idle()
        ChatScreen.startChatLogin(chat.peer)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        openChat(host)
        activity.onBackPressedDispatcher.onBackPressed() // the user leaves the chat
        ChatScreen.idle()

        advisor = XMPPTCPConnection(
            XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost").setHost("localhost").setPort(server.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
        )
        advisor.connect().login(chat.advisor.id, backend.chatPassword(chat.advisor.id))
        advisorSays("are you still there?", 1)
        advisorSays("write when you can", 2)
        ChatScreen.idle(1000) // they reach the user's app (no screen stores them) before it opens the chat again

        openChat(host)
        fun received() = screen.viewModel.state.messages.filterIsInstance<ReceivedChatMessage>().map { it.message }
        assertTrue("${received()}", ChatScreen.until { received() == listOf("are you still there?", "write when you can") })

        // the user pulls the list down: the history is loaded again, the messages stay listed once
        val swipe = screen.chatBinding.swipeRefresh
        fun touch(action: Int, y: Float) = swipe.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, swipe.width / 2f, y, 0)
        )
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 40..800 step 40) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 800f)
        // A device's draw pass tells the spinner its settle animation ended (View.onAnimationEnd), which is when the
        // layout calls its refresh listener; Robolectric runs the animation but draws no frame, so the host ends it here.
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it !== screen.chatBinding.messageList }
        assertTrue(swipe.isRefreshing)
        ChatScreen.until { spinner.animation == null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        assertTrue(ChatScreen.until { screen.viewModel.state.fetchMessageHistoryResult is app.result2.Success })
        assertEquals(listOf("are you still there?", "write when you can"), received())
    }
}
