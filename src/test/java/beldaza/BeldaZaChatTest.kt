/*
 * Tests chat traffic between two users on a local prosody server started once per class. Alice
 * goes through BeldaZaRepositoryImpl, and bob connects with Smack directly without TLS. It covers
 * receiving bob's text and returning a delivered receipt, replying with the app's ids, and
 * receiving bob's receipt. It also covers loading history that holds a message lacking the app's
 * metadata. Repository calls run on an IO coroutine while the test thread idles the main looper,
 * where the chat SDK answers. Bob's incoming stanzas collect in a queue that is polled the same
 * way.
 */
package beldaza

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.base.MutationInputAdapter
import app.chat3.ChatMessageDeliveryReceipt
import app.chat3.ChatMessageUpdate
import app.chat3.DeliveryStatus
import app.chat3.ReceivedChatMessage
import app.chat3.SentChatMessage
import app.network.Result
import app.profile.model.UserInfo
import app.profile.model.UserMantra
import app.profile.model.UserTags
import app.profile.model.UserTheme
import app.remoteconfig.RemoteConfigModule
import com.beldetro.pro.core.BeldeTro
import com.beldetro.pro.exceptions.BeldeTroException
import com.beldetro.pro.extensions.DeliveredAtExtensionElement
import com.beldetro.pro.extensions.DeliveredExtensionElement
import com.beldetro.pro.extensions.UserExtensionElement
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.User
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Instant
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Two users chat through a real prosody on this machine: alice through the app's chat repository
 * (set up, logged in, listening to bob, sending), bob as a plain XMPP client.
 */
@RunWith(RobolectricTestRunner::class)
class BeldaZaChatTest {

    companion object {
        private lateinit var home: File
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startChatServer() {
            // A fresh temporary directory per class holds the server's data and its prosodyctl
            // script.
            home = Files.createTempDirectory("prosody").toFile()
            // Opening port 0 gets a free port number; the socket is closed at once so prosody can
            // bind that port.
            port = ServerSocket(0).use { it.localPort }
            run("bash", "stubs/prosody/start.sh", home.path, port.toString())
            // Bob's account is registered once for every test here, with a fixed password; alice
            // is not registered in this method.
            run("$home/prosodyctl", "register", "bob", "localhost", "bob-key")
        }

        @AfterClass
        @JvmStatic
        fun stopChatServer() {
            run("bash", "stubs/prosody/stop.sh", home.path)
        }

        /**
         * Output goes to the test's console; a nonzero exit fails the test, with the command as
         * the message.
         */
        private fun run(vararg command: String) {
            val process = ProcessBuilder(*command).inheritIO().start()
            assertEquals(command.joinToString(" "), 0, process.waitFor())
        }
    }

    /**
     * Fixed identity for the repository; only the id is filled in and every other accessor returns
     * null.
     */
    private val alice = object : UserInfo {
        override fun getId(): String = "alice"
        override fun getPhoneNumber(): String? = null
        override fun getUser(): app.profile.model.User? = null
        override fun getTags(): UserTags? = null
        override fun getMantra(): UserMantra? = null
        override fun getBackgroundTheme(): UserTheme? = null
    }

    private fun repository(): BeldaZaRepositoryImpl {
        // Points the backend at port 1 on localhost so these tests reach only the chat server. The
        // chat port is set to this class's prosody.
        System.setProperty("calvavo.backend.url", "http://localhost:1")
        System.setProperty("calvavo.chat.port", port.toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the Firebase component registrars that the merged manifest would declare
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf(
                    "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.abt.component.AbtRegistrar",
                ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // A new repository for each test; no Crashlytics registrars are added here, unlike the
        // backend login test.
        return BeldaZaRepositoryImpl(context, alice, MutationInputAdapter, RemoteConfigModule.remoteConfigManager(context))
    }

    @Test
    fun aliceAndBobExchangeMessagesThroughTheChatServer() {
        val repository = repository()
        // Bob connects to the same local server with TLS disabled, so plain login works against
        // it.
        val bob = XMPPTCPConnection(
            XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
        )
        val bobInbox = LinkedBlockingQueue<Message>() // unbounded: bob may also get messages without a body (a full queue dropped one)
        // The filter passes only Message stanzas, so every item the listener gets can be cast to
        // Message.
        bob.addAsyncStanzaListener({ bobInbox.add(it as Message) }, { it is Message })
        bob.connect().login("bob", "bob-key")

        // what the app does for a logged-in user: the SDK is set up, then the chat user is made and logged in
        assertTrue(awaitOnMain { repository.initialiseBeldaZa() } is Result.Success)
        // After SDK setup, alice's chat user is created and logged in with the display name Alice.
        assertTrue(awaitOnMain { repository.setupUser(UserCredentials("alice", "Alice")) } is Result.Success)
        assertTrue(repository.isLoggedIn)

        // alice's chat screen listens to bob
        val received = GlobalScope.async(Dispatchers.IO) {
            // Completes with the first ChatMessageUpdate from bob, skipping any other update kinds
            // on the stream.
            repository.messages("bob").filterIsInstance<ChatMessageUpdate>().first()
        }
        // Gives the subscription half a second, with the main looper turning, to be in place
        // before bob sends.
        idleMain(500)
        // Bob's body is a TextMessage as JSON: SDK id 7, sender bob, and the app's conversation,
        // message and session ids under the JM_ metadata keys.
        val fromBob = TextMessage("alice", "hi alice", "user").apply {
            id = 7
            sender = User("bob", "Bob")
            metadata = JSONObject()
                .put("JM_conversationId", "c1").put("JM_messageId", "m1").put("JM_sessionId", "s1")
        }
        bob.sendStanza(Message(JidCreate.from("alice@localhost"), fromBob.toJson().toString()))
        val update = await(received)
        // The cast fails the test unless the repository mapped the stanza to a received message.
        val message = update.chatMessage as ReceivedChatMessage
        assertEquals("hi alice", message.message)
        assertEquals("bob", message.senderId)
        assertEquals("c1", message.conversationId)
        // The repository maps the JSON back to the text, the sender, the conversation id c1 and
        // SDK id 7 as beldaZaId.
        assertEquals(7, message.beldaZaId)
        // the delivered tick goes back to bob, for bob's message
        val receipt = generateSequence { pollIdling(bobInbox) }.firstOrNull { it.hasExtension("delivered", "urn:xmpp:receipts") }
        assertNotNull(receipt)
        val delivered: DeliveredExtensionElement = receipt!!.getExtension("delivered", "urn:xmpp:receipts")
        // The receipt names the SDK id 7, not the app's message id m1.
        assertEquals("7", delivered.messageId)

        // alice answers; bob gets the text with the conversation's ids
        val reply = SentChatMessage(
            messageId = "m2", senderId = "alice", receiverId = "bob", message = "hello bob",
            sessionId = "s1", conversationId = "c1", createdAt = Instant.now(), imageUrl = null,
            status = DeliveryStatus.PROCESSING, beldaZaId = 0, connectionId = "k1"
        )
        // The reply goes through sendSticker and must return Success; its createdAt is the current
        // time.
        assertTrue(awaitOnMain { repository.sendSticker(reply) } is Result.Success)
        // Skips receipts and other stanzas without a body; first throws if polling ends before a
        // body arrives.
        val atBob = generateSequence { pollIdling(bobInbox) }.first { it.body != null }
        // The body is JSON holding the text under data.text and the app's ids under data.metadata.
        val body = JSONObject(atBob.body)
        assertEquals("hello bob", body.getJSONObject("data").getString("text"))
        assertEquals("c1", body.getJSONObject("data").getJSONObject("metadata").getString("JM_conversationId"))
        // Both sides sign off at the end: bob disconnects, and alice logs out through the
        // repository.
        bob.disconnect()
        awaitOnMain { repository.logout() }
    }

    @Test
    fun aliceSeesBobsDeliveredTick() {
        val repository = repository()
        // This test calls setupUser directly, without a preceding initialiseBeldaZa call.
        assertTrue(awaitOnMain { repository.setupUser(UserCredentials("alice", "Alice")) } is Result.Success)
        val receipts = GlobalScope.async(Dispatchers.IO) {
            // Completes with the first delivery receipt on bob's stream, skipping message updates.
            repository.messages("bob").filterIsInstance<ChatMessageDeliveryReceipt>().first()
        }
        // The subscription gets half a second first, so it is listening before bob connects and
        // sends.
        idleMain(500)
        val bob = XMPPTCPConnection(
            XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
        )
        bob.connect().login("bob", "bob-key")
        // A message without a body that carries only extensions: the receipt, its time and the
        // sending user.
        val ack = Message(JidCreate.from("alice@localhost"))
        // as bob's chat SDK marks a message delivered: the receipt, its time and who sends it
        ack.addExtension(DeliveredExtensionElement().apply { messageId = "5"; receiverId = "alice"; type = "user" })
        ack.addExtension(DeliveredAtExtensionElement())
        ack.addExtension(UserExtensionElement().apply { user = User("bob", "Bob") })
        bob.sendStanza(ack)
        // The receipt's message id string 5 arrives as the value 5.
        assertEquals(5, await(receipts).value)
        bob.disconnect()
        awaitOnMain { repository.logout() }
    }

    @Test
    fun historyHoldingAMessageWithoutTheAppsIdsStillLoads() {
        val repository = repository()
        assertTrue(awaitOnMain { repository.setupUser(UserCredentials("alice", "Alice")) } is Result.Success)
        // sent from alice's chat account elsewhere, without the message, session and conversation ids the app adds
        val sent = CompletableDeferred<Unit>()
        BeldeTro.sendMessage(TextMessage("bob", "from elsewhere", "user"), object : BeldeTro.CallbackListener<TextMessage>() {
            override fun onSuccess(result: TextMessage?) { sent.complete(Unit) }
            override fun onError(exception: BeldeTroException?) { sent.completeExceptionally(exception!!) }
        })
        await(sent)
        // Passes as long as loading bob's history returns non-null even with that message in it.
        assertNotNull(awaitOnMain { repository.getPreviousMessages("bob") })
        awaitOnMain { repository.logout() }
    }

    /** Runs the call off the main thread while the main looper, where the SDK answers, keeps turning. */
    private fun <T> awaitOnMain(call: suspend () -> T): T = await(GlobalScope.async(Dispatchers.IO) { call() })

    /**
     * Polls every 20 ms, idling the main looper each round, and fails after 15 seconds.
     * getCompleted rethrows the deferred's exception if it failed.
     */
    private fun <T> await(deferred: Deferred<T>): T {
        val end = System.currentTimeMillis() + 15000
        while (!deferred.isCompleted) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    /** The next stanza in [inbox] (null after 10 s), the main looper turning meanwhile: the SDK sends from there. */
    private fun pollIdling(inbox: LinkedBlockingQueue<Message>): Message? {
        // Waits up to 20 ms per round for a stanza, idling the main looper between rounds. After
        // 10 seconds a final poll that does not wait returns a stanza or null.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            inbox.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
        }
        return inbox.poll()
    }

    /**
     * Lets the given time pass with the main looper turning, for work that signals nothing when
     * done.
     */
    private fun idleMain(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
