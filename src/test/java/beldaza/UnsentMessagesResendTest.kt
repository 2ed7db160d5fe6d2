package beldaza

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.chat3.SentChatMessage
import backend.BackendStandIn
import com.beldetro.pro.core.XMPPConnectionService
import com.calvavo.raltedex.ChatFixture
import com.calvavo.raltedex.ChatScreen
import com.calvavo.raltedex.RalteDexFragment
import java.util.concurrent.LinkedBlockingQueue
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A message written while the device is offline (and the chat server out of reach) stays
 * unsent; when the connection comes back, the app sends it again and the advisor gets it.
 */
@RunWith(RobolectricTestRunner::class)
class UnsentMessagesResendTest {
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

    /**
     * Counts as online only when the singleton has a connection and it is authenticated; a null
     * connection reads as offline.
     */
    private fun chatOnline() = XMPPConnectionService.getInstance().connection?.isAuthenticated == true

    @Test
    fun messageWrittenOfflineIsSentWhenTheConnectionComesBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(manager)
        // A device on Wi-Fi.
        network.setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // The conversation must be loaded before going offline, so the message is written into an
        // opened chat.
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })

        // Offline: no network, the chat server out of reach.
        network.setDefaultNetworkActive(false)
        server.stop()
        assertTrue(ChatScreen.until { !chatOnline() })
        screen.chatBinding.messageInput.setText("are you there?")
        // The wait below expects this click to turn the typed text into a SentChatMessage held by
        // the view model.
        screen.chatBinding.attachIcon.performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage && it.message == "are you there?" } })

        // The connection comes back: the server, then the device's network.
        server.start()
        // The app must reconnect on its own once the server is back; the advisor client connects
        // only after that, so the server is surely listening on its port.
        assertTrue(ChatScreen.until(30_000) { chatOnline() })
        val advisor = XMPPTCPConnection(
            XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost").setHost("localhost").setPort(server.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
        )
        val inbox = LinkedBlockingQueue<String>()
        // Only Message stanzas with a body reach the listener; the body is parsed as JSON and the
        // text under "data" is queued, while bodies without a "data" object are skipped.
        advisor.addAsyncStanzaListener({ stanza ->
            JSONObject((stanza as Message).body).optJSONObject("data")?.let { inbox.add(it.getString("text")) }
        }, { it is Message && it.body != null })
        // The listener is added before login, so no message delivered right after login is missed.
        advisor.connect().login(chat.advisor.id, backend.chatPassword(chat.advisor.id))
        network.setDefaultNetworkActive(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        // Up to 20 seconds for the resend to arrive through the server at the advisor's inbox.
        assertTrue(ChatScreen.until(20_000) { "are you there?" in inbox })
        advisor.disconnect()
    }
}
