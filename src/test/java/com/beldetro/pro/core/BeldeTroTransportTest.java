/*
 * Tests the chat SDK's transport against a prosody XMPP server, started once for the class on a
 * free port with two registered accounts. Before each test the SDK is initialised against that
 * port, and each test ends with a logout. The main test drives a second account directly through
 * Smack to check both directions: the JSON body the SDK sends, a reply read by the SDK's listener,
 * the delivery receipt that reply triggers, and the history fetch. Each SDK call reports into
 * AtomicReferences through one callback adapter, and the test loops until a value arrives or a
 * deadline passes.
 */
package com.beldetro.pro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.extensions.DeliveredExtensionElement;
import com.beldetro.pro.extensions.UserExtensionElement;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The chat transport over a real prosody on this machine (stubs/prosody/start.sh). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BeldeTroTransportTest {
    /**
     * Temporary directory for the server's files; after start.sh runs it must hold the prosodyctl
     * used to register accounts.
     */
    private static File home;
    private static int port;

    @BeforeClass
    public static void startChatServer() throws Exception {
        home = Files.createTempDirectory("prosody").toFile();
        // Opens and closes a socket on port 0 only to learn a free port number, which the server
        // is then started on.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // run fails the whole class setup if the script exits non-zero.
        run("bash", "stubs/prosody/start.sh", home.getPath(), String.valueOf(port));
        // Registered once for the class; the tests log in as alice with this key, or with a
        // different key to provoke a failure.
        run(home + "/prosodyctl", "register", "alice", "localhost", "alice-key");
        run(home + "/prosodyctl", "register", "bob", "localhost", "bob-key");
    }

    @AfterClass
    public static void stopChatServer() throws Exception {
        run("bash", "stubs/prosody/stop.sh", home.getPath());
    }

    @Before
    public void pointAtChatServer() {
        // Set before each init because the chat port is only known once the class setup has run.
        System.setProperty("calvavo.backend.url", "http://localhost:1");
        System.setProperty("calvavo.chat.port", String.valueOf(port));
        // Only a successful init fills this reference; an init error goes to a throwaway
        // reference, so a failed init shows up as a 15 s timeout.
        AtomicReference<String> init = new AtomicReference<>();
        BeldeTro.init(ApplicationProvider.getApplicationContext(), "app",
                new AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers().setRegion("us").build(),
                callback(init, new AtomicReference<>()));
        await(() -> init.get() != null);
    }

    @After
    public void logout() {
        AtomicReference<String> done = new AtomicReference<>();
        // As with init, only a successful logout ends the wait.
        BeldeTro.logout(callback(done, new AtomicReference<>()));
        await(() -> done.get() != null);
    }

    @Test
    public void textMessagesTravelBothWaysThroughTheChatServer() throws Exception {
        XMPPTCPConnection bob = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        // next drops each message it reads that fails its filter, so the body search and the later
        // receipt search must run in the order the messages arrive.
        BlockingQueue<Message> bobInbox = new LinkedBlockingQueue<>(); // bob may also get messages without a body
        // Registered before connect so that no stanza reaching bob is missed.
        bob.addAsyncStanzaListener(stanza -> bobInbox.add((Message) stanza), stanza -> stanza instanceof Message);
        bob.connect().login("bob", "bob-key");

        AtomicReference<User> user = new AtomicReference<>();
        BeldeTro.login("alice", "alice-key", callback(user, new AtomicReference<>()));
        await(() -> user.get() != null);
        AtomicReference<TextMessage> received = new AtomicReference<>();
        // Receives text messages from bob; it is registered before bob sends, so the reply cannot
        // slip past it.
        BeldeTro.addMessageListener("bob", new BeldeTro.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage message) {
                received.set(message);
            }
        });

        AtomicReference<TextMessage> sent = new AtomicReference<>();
        BeldeTro.sendMessage(new TextMessage("bob", "hello bob", "user"), callback(sent, new AtomicReference<>()));
        await(() -> sent.get() != null);
        Message atBob = next(bobInbox, m -> m.getBody() != null);
        assertNotNull(atBob);
        // The SDK sends its message as JSON, with the text under data.text and the sender under
        // sender.uid.
        JSONObject body = new JSONObject(atBob.getBody());
        assertEquals("hello bob", body.getJSONObject("data").getString("text"));
        assertEquals("alice", body.getJSONObject("sender").getString("uid"));

        // Built with the SDK's own model and toJson so the SDK can parse it; id 7 is the value the
        // receipt must echo back.
        TextMessage reply = new TextMessage("alice", "hi alice", "user");
        reply.setId(7);
        reply.setSender(new User("bob", "Bob"));
        // A plain XMPP message to alice's bare JID, carrying the JSON as its body.
        bob.sendStanza(new Message(JidCreate.from("alice@localhost"), reply.toJson().toString()));
        await(() -> received.get() != null);
        assertEquals("hi alice", received.get().getText());
        assertEquals("bob", received.get().getSender().getUid());
        // Reading the reply makes alice's SDK send bob a bodyless message with a delivered element
        // in urn:xmpp:receipts and a user element naming alice.
        Message receipt = next(bobInbox, m -> m.hasExtension("delivered", "urn:xmpp:receipts"));
        assertNotNull(receipt);
        DeliveredExtensionElement delivered = receipt.getExtension("delivered", "urn:xmpp:receipts");
        assertEquals("7", delivered.getMessageId());
        UserExtensionElement from = receipt.getExtension("user", "com.beldetro.models:User");
        assertEquals("alice", from.getUser().getUid());

        AtomicReference<List<BaseMessage>> history = new AtomicReference<>();
        // Fetches up to 10 earlier messages of the conversation with bob; the checks expect oldest
        // first, alice's message before bob's reply.
        new MessagesRequest.MessagesRequestBuilder().setLimit(10).setUID("bob").build().fetchPrevious(callback(history, new AtomicReference<>()));
        await(() -> history.get() != null);
        assertEquals("hello bob", ((TextMessage) history.get().get(0)).getText());
        assertEquals("hi alice", ((TextMessage) history.get().get(1)).getText());
        bob.disconnect();
    }

    @Test
    public void loginWithAWrongKeyReportsTheError() {
        AtomicReference<User> user = new AtomicReference<>();
        AtomicReference<BeldeTroException> error = new AtomicReference<>();
        BeldeTro.login("alice", "not-alice-key", callback(user, error));
        await(() -> error.get() != null);
        // The failure reaches onError with the code string "XMPPException".
        assertEquals("XMPPException", error.get().getCode());
        // Neither onSuccess nor the SDK's logged-in user may be set after the rejected key.
        assertTrue(user.get() == null && BeldeTro.getLoggedInUser() == null);
    }

    @Test
    public void aFailedLoginLeavesTheChatFreeToConnectAgain() {
        AtomicReference<BeldeTroException> error = new AtomicReference<>();
        BeldeTro.login("alice", "not-alice-key", callback(new AtomicReference<User>(), error));
        // The error callback alone does not show that the connection state was reset, so the state
        // is checked after it.
        await(() -> error.get() != null);
        // 0 is WS_STATE_NOT_CONNECTED: still connecting, checkStateAndConnect would never try again.
        assertEquals(0, XMPPConnectionService.getWsState());
    }

    @Test
    public void aPresenceWithoutLastActiveTimeIsStillRead() throws Exception {
        XmlPullParser parser = PacketParserUtils.getParserFor(
                "<presences xmlns='jabber:client'><presence from='bob@localhost' status='online'/></presences>");
        // The presence has a status but no last-active attribute, and the provider must still read
        // it.
        PresenceIQ iq = new PresenceIQProvider().parse(parser, parser.getDepth(), null);
        assertEquals("online", iq.getUserPresences().get(0).getStatus());
    }

    /**
     * Wraps a result reference and an error reference in a callback; tests that never read the
     * error pass a fresh reference.
     */
    private static <T> BeldeTro.CallbackListener<T> callback(AtomicReference<T> result, AtomicReference<BeldeTroException> error) {
        return new BeldeTro.CallbackListener<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onError(BeldeTroException exception) {
                error.set(exception);
            }
        };
    }

    /** Runs the main looper, where the SDK posts its callbacks, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Wall-clock deadline of 15 s; after it the loop throws instead of spinning forever.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            // idle runs every task queued on the main looper on this thread; the 20 ms sleep then
            // gives network threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next message in [inbox] that [matches] (null after 10 s without one), the main looper turning meanwhile. */
    private static Message next(BlockingQueue<Message> inbox, java.util.function.Predicate<Message> matches) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Waiting 20 ms at a time rather than blocking lets the main looper run between polls;
            // after 10 s with no match, null is returned.
            Message message = inbox.poll(20, TimeUnit.MILLISECONDS);
            if (message != null && matches.test(message))
                return message;
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    private static void run(String... command) throws Exception {
        // inheritIO shows the script's output in the test log; the assertion names the command and
        // requires exit code 0.
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertEquals(String.join(" ", command), 0, process.waitFor());
    }
}
