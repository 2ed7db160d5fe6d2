/*
 * Checks that a text message sent through a local prosody server by another XMPP client reaches
 * the app's message listener, and that once converted to a chat message it carries the profanity
 * filter's clean text and the ids from its metadata. A second test checks that a typing event
 * names the indicator's sender. Class setup puts the server in a temporary directory on a free
 * port and registers alice and bob. The first test points the SDK at that port, inits it and logs
 * in as alice. It then connects bob through a plain Smack connection and sends a stanza whose body
 * is a TextMessage's JSON. Every asynchronous step is waited on with await, which runs the main
 * looper where the SDK posts its callbacks.
 */
package ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat3.ChatMessage
import app.chat3.ReceivedChatMessage
import com.beldetro.pro.core.AppSettings
import com.beldetro.pro.core.BeldeTro
import com.beldetro.pro.exceptions.BeldeTroException
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.TypingIndicator
import com.beldetro.pro.models.User
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicReference
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A peer's message through prosody becomes the app's chat message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageUtilsTest {

    @Test
    fun messageFromThePeerArrivesAsReceivedChatMessageWithCleanText() {
        System.setProperty("calvavo.backend.url", "http://localhost:1")
        // The port is the one startChatServer gave prosody, so the SDK's connection reaches that
        // server.
        System.setProperty("calvavo.chat.port", port.toString())
        val init = AtomicReference<String>()
        // init posts its success to the main looper, so the result lands only while await idles
        // that looper.
        BeldeTro.init(ApplicationProvider.getApplicationContext(), "app",
            AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers().setRegion("us").build(), callback(init))
        await { init.get() != null }
        val user = AtomicReference<User>()
        // alice's auth key is the password prosodyctl registered for her, so the login can
        // authenticate.
        BeldeTro.login("alice", "alice-key", callback(user))
        await { user.get() != null }
        val received = AtomicReference<ChatMessage>()
        // The SDK hands each text message to every registered listener, whatever its key, so this
        // one sees bob's message.
        BeldeTro.addMessageListener("bob", object : BeldeTro.MessageListener() {
            override fun onTextMessageReceived(message: TextMessage) {
                received.set(message.toChatMessage())
            }
        })

        // Bob uses a separate Smack connection with security disabled, like a peer's client on the
        // same local server.
        val bob = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain("localhost").setHost("localhost").setPort(port)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build())
        bob.connect().login("bob", "bob-key")
        // The text "you idiot" carries a profanity-filter extension whose message_clean "you
        // *****" is what the chat message is expected to show.
        val reply = TextMessage("alice", "you idiot", "user").apply {
            id = 42
            sender = User("bob", "Bob")
            metadata = JSONObject()
                .put(ChatMessage.JM_MESSAGE_ID_KEY, "m-1")
                .put(ChatMessage.JM_SESSION_ID_KEY, "s-1")
                .put(ChatMessage.JM_CONVERSATION_ID_KEY, "c-1")
                .put("@injected", JSONObject().put("extensions", JSONObject().put("profanity-filter",
                    JSONObject().put("profanity", "yes").put("message_clean", "you *****"))))
        }
        // The body is the message's JSON, the same form the SDK's sendMessage puts in a stanza
        // body.
        bob.sendStanza(Message(JidCreate.from("alice@localhost"), reply.toJson().toString()))
        await { received.get() != null }

        // If toChatMessage gives any other kind of chat message, this cast fails the test.
        val message = received.get() as ReceivedChatMessage
        assertEquals("you *****", message.message)
        assertEquals("c-1", message.conversationId)
        assertEquals("s-1", message.sessionId)
        assertEquals("bob", message.senderId)
        // 42 is the id set on the TextMessage above, carried to alice in the JSON body.
        assertEquals(42, message.beldaZaId)
        bob.disconnect()
        BeldeTro.logout(callback(AtomicReference()))
    }

    @Test
    fun typingEventNamesItsSenderNotTheConversation() {
        // The indicator is addressed to alice, and its conversation id c-1 must not be taken as
        // the sender.
        val indicator = TypingIndicator("alice", "user", JSONObject()
            .put(ChatMessage.JM_SESSION_ID_KEY, "s-1").put(ChatMessage.JM_CONVERSATION_ID_KEY, "c-1"))
        indicator.sender = User("bob", "Bob")

        assertEquals("bob", indicator.toTypingEvent(true)!!.senderId)
    }

    /**
     * onError throws, and idling the main looper runs the callback on the test thread, so any SDK
     * error fails the waiting test.
     */
    private fun <T> callback(result: AtomicReference<T>) = object : BeldeTro.CallbackListener<T>() {
        override fun onSuccess(value: T) = result.set(value)
        override fun onError(exception: BeldeTroException) = throw AssertionError(exception)
    }

    /**
     * Polls for up to 15 s. Each round runs the main looper's posted callbacks, then sleeps 20 ms
     * to let the connection threads progress. A condition met after 300 ms passes in about 15
     * rounds.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        private lateinit var home: File
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startChatServer() {
            home = Files.createTempDirectory("prosody").toFile()
            // Port 0 makes the OS pick a free port. The socket is closed at once, and only its
            // number is passed to prosody.
            port = ServerSocket(0).use { it.localPort }
            // The script gets the server's home directory and port. The commands below run
            // prosodyctl from that directory.
            run("bash", "stubs/prosody/start.sh", home.path, port.toString())
            run("$home/prosodyctl", "register", "alice", "localhost", "alice-key")
            run("$home/prosodyctl", "register", "bob", "localhost", "bob-key")
        }

        @AfterClass
        @JvmStatic
        fun stopChatServer() = run("bash", "stubs/prosody/stop.sh", home.path)

        private fun run(vararg command: String) {
            // Each command must exit with 0; the failure message is the command line, and
            // inheritIO puts its output in the test log.
            assertEquals(command.joinToString(" "), 0, ProcessBuilder(*command).inheritIO().start().waitFor())
        }
    }
}
