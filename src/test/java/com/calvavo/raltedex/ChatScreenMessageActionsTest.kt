package com.calvavo.raltedex

import android.content.ClipData
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.binding2.StickerAffirmationBinding
import app.binding2.StickerBinding
import app.chat3.DeliveryStatus
import app.chat3.SentChatMessage
import app.conversations.stickerLayout
import app.databinding3.ImageTextItemBinding
import app.databinding3.MediaItemBinding
import app.databinding3.MessageActionsBinding
import app.raltedex.recyclerView
import app.ui.base.llResend
import backend.BackendStandIn
import com.beldetro.pro.extensions.DeliveredExtensionElement
import com.beldetro.pro.extensions.UserExtensionElement
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.User
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.onboarding.remoteConfigDefaults
import java.util.concurrent.LinkedBlockingQueue
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the chat screen does with single messages (stickers, drafts, copy and resend), a peer's app against the backend stand-in and prosody; the advisor is a plain XMPP client.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenMessageActionsTest {
    /**
     * As a class rule, the chat server starts once before the first test and stops after the last,
     * so every test shares one port.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ChatScreen.ChatServer()
    }

    private val backend = BackendStandIn()
    private lateinit var chat: ChatFixture
    private lateinit var screen: RalteDexFragment
    /**
     * Set only by advisorOnline, so tests that never bring the advisor online leave it
     * uninitialized.
     */
    private lateinit var advisor: XMPPTCPConnection
    /** The "data" of each chat message that reaches the advisor. */
    private val inbox = LinkedBlockingQueue<JSONObject>()
    /** The SDK's ids of the chat messages that reach the advisor. */
    private val inboxIds = LinkedBlockingQueue<String>()

    @Before
    fun open() {
        backend.start(0)
        // The screen is not opened here, because each test picks its own way in: directly, or from
        // the home screen.
        chat = ChatFixture(backend).create()
    }

    @After
    fun stop() {
        // Reading an uninitialized lateinit property throws, so the disconnect runs only for tests
        // that called advisorOnline.
        if (::advisor.isInitialized) advisor.disconnect()
        ChatScreen.chatLogout()
        backend.stop()
    }

    private fun openChat() {
        screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        // Later steps read the conversation from the view model, so the helper waits until it has
        // loaded.
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
    }

    private fun advisorOnline() {
        advisor = XMPPTCPConnection(
            XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost").setHost("localhost").setPort(server.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
        )
        // The listener is added before connect, so no stanza that arrives right after login is
        // missed. The filter keeps only message stanzas whose JSON body has "data", which excludes
        // receipts and typing states.
        advisor.addAsyncStanzaListener({ stanza ->
            val body = JSONObject((stanza as Message).body)
            // The id is queued before the data, so once inbox is non-empty the matching id is
            // already in inboxIds.
            inboxIds.add(body.optString("id"))
            inbox.add(body.getJSONObject("data"))
        },
            { it is Message && it.body?.let { body -> JSONObject(body).has("data") } == true })
        advisor.connect().login(chat.advisor.id, backend.chatPassword(chat.advisor.id))
    }

    /** The advisor's app sends [text] in this conversation. */
    private fun advisorSays(text: String, id: Int) {
        val reply = TextMessage(chat.peer.id, text, "user").apply {
            this.id = id
            sender = User(chat.advisor.id, "advisor")
            // The metadata ties the reply to the peer's conversation, with the chat id also used
            // as the session id; for id 7 the message id is "advisor-7".
            metadata = JSONObject().put("JM_conversationId", chat.chatId).put("JM_messageId", "advisor-$id")
                .put("JM_sessionId", chat.chatId)
        }
        advisor.sendStanza(Message(JidCreate.from("${chat.peer.id}@localhost"), reply.toJson().toString()))
    }

    /**
     * Returns null both when no sent message has this text and when more than one does.
     */
    private fun sent(text: String) = screen.viewModel.state.messages.filterIsInstance<SentChatMessage>().singleOrNull { it.message == text }

    /** The laid-out row of the sent message [text]. */
    private fun sentRow(text: String): View? = screen.chatBinding.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? MediaItemBinding)?.viewState?.message == text }
    }

    /** Long-presses the row of [text]: the message's action sheet. */
    private fun actionsOf(text: String): MessageActionsBinding {
        // The list has children only for rows that are laid out, so this waits until the row
        // exists.
        assertTrue(ChatScreen.until { sentRow(text) != null })
        sentRow(text)!!.performLongClick()
        ChatScreen.idle()
        // The cast throws when no sheet with this tag was shown, which fails the test at this
        // point.
        val sheet = screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard") as DialogFragment
        return DataBindingUtil.getBinding(sheet.requireView())!!
    }

    /** The app opened as usual, the chat then opened from its conversation row (the row navigates to its deep link). */
    private fun openChatFromHome(): NavHostFragment {
        System.setProperty(BackendStandIn.URL_PROPERTY, backend.baseUrl())
        ChatScreen.signedIn(chat.peer)
        // setup() takes the activity through create, start and resume, then the main looper is
        // drained.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ChatScreen.idle()
        // The chat login starts only after the activity is up, as it would for a signed-in user.
        ChatScreen.startChatLogin(chat.peer)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        openChat(host)
        return host
    }

    private fun openChat(host: NavHostFragment) {
        host.navController.navigate(Uri.parse("jm://ralteDex?conversation_id=${chat.chatId}"))
        ChatScreen.idle()
        // single() fails when the host holds no chat fragment or more than one.
        screen = host.childFragmentManager.fragments.filterIsInstance<RalteDexFragment>().single()
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
    }

    /** The user goes back from the chat. */
    private fun leave() {
        screen.requireActivity().onBackPressedDispatcher.onBackPressed()
        ChatScreen.idle()
        // Returning to the chat must create a new fragment, so the old one has to be gone.
        assertFalse(screen.isAdded)
    }

    private fun deviceOnline(online: Boolean) {
        val manager = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        // Offline is modelled as capabilities with no transport, and online as WiFi, both set on
        // the active network.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (online) shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    /** A sticker picked from the sheet the sticker button opens goes to the advisor and shows as the peer's message. */
    @Test
    fun stickerPickedFromTheSheetReachesTheAdvisor() {
        val sticker = backend.baseUrl() + "stickers/hug.png"
        // The hug sticker is the second of the two, which matches the click on child 1 below.
        remoteConfigDefaults(mapOf("peer_chat__sticker_list" to """["${backend.baseUrl()}stickers/smile.png","$sticker"]"""))
        openChat()
        advisorOnline()

        // With the input empty, the mic icon is the button that opens the sticker sheet.
        assertTrue(screen.chatBinding.micIcon.isShown)
        screen.chatBinding.micIcon.performClick()
        ChatScreen.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The sheet's binding is found on the first child of the dialog's content view.
        val sheet = DataBindingUtil.getBinding<StickerAffirmationBinding>(dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Both configured stickers must be laid out before child 1 exists.
        assertTrue(ChatScreen.until { sheet.recyclerView.childCount == 2 })
        DataBindingUtil.getBinding<StickerBinding>(sheet.recyclerView.getChildAt(1))!!.stickerLayout.performClick()

        assertTrue(ChatScreen.until { inbox.isNotEmpty() })
        // The sticker travels as a URL in the metadata, not in the text.
        assertEquals(sticker, inbox.peek()!!.getJSONObject("metadata").getString("JM_sticker"))
        assertFalse(dialog.isShowing)
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage && it.imageUrl == sticker } })
    }

    /** Text typed and left unsent is back in the input when the user returns to the chat. */
    @Test
    fun unsentTextIsKeptWhenTheChatIsLeftAndRestoredOnReturn() {
        // Drafts are checked across leaving and returning inside one nav host, so the chat is
        // opened from home rather than directly.
        val host = openChatFromHome()
        screen.chatBinding.messageInput.setText("I wanted to say")
        leave()
        // The same host navigates to the deep link again, creating a new fragment that must
        // restore the draft.
        openChat(host)
        assertTrue(ChatScreen.until { screen.chatBinding.messageInput.text.toString() == "I wanted to say" })
    }

    /**
     * A message that could not go out (no network) is copied from its action sheet (long press), and sent
     * again from it once the device is back online.
     */
    @Test
    fun failedMessageIsCopiedAndResentFromItsActionSheet() {
        openChat()
        advisorOnline()
        // The network goes down before the send, so the message ends with FAILED_DUE_TO_NETWORK
        // instead of SENT.
        deviceOnline(false)
        screen.chatBinding.messageInput.setText("can you hear me")
        screen.chatBinding.attachIcon.performClick()
        assertTrue(ChatScreen.until { sent("can you hear me")?.status == DeliveryStatus.FAILED_DUE_TO_NETWORK })

        val copy = actionsOf("can you hear me")
        // Only a failed message offers resend on its sheet.
        assertTrue(copy.llResend.isShown)
        copy.copyLayout.performClick()
        val clipboard = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ClipboardManager::class.java)
        assertEquals("can you hear me", clipboard.primaryClip!!.getItemAt(0).text.toString())

        deviceOnline(true)
        // The sheet is opened again because the copy click used the first one.
        actionsOf("can you hear me").llResend.performClick()
        assertTrue(ChatScreen.until { inbox.any { it.getString("text") == "can you hear me" } })
        assertTrue(ChatScreen.until { sent("can you hear me")?.status == DeliveryStatus.SENT })
    }

    /**
     * Rules of a message's long press: a message that went out offers copy but no resend; once delivered it is
     * copied at once, with no sheet, as is a message from the advisor.
     */
    @Test
    fun longPressCopiesDeliveredAndReceivedMessagesAtOnce() {
        openChat()
        advisorOnline()
        screen.chatBinding.messageInput.setText("hello")
        screen.chatBinding.attachIcon.performClick()
        // The SDK id in inboxIds is needed for the delivered receipt below, so the test waits for
        // it as well as for SENT.
        assertTrue(ChatScreen.until { sent("hello")?.status == DeliveryStatus.SENT && inboxIds.isNotEmpty() })
        val sheet = actionsOf("hello")
        // A message that went out shows copy without resend.
        assertFalse(sheet.llResend.isShown)
        sheet.copyLayout.performClick()
        ChatScreen.idle()

        advisor.sendStanza(Message().apply {
            to = JidCreate.from("${chat.peer.id}@localhost"); type = Message.Type.chat
            // The receipt names the id the advisor received, which is how the screen matches it to
            // "hello".
            addExtension(DeliveredExtensionElement().apply { messageId = inboxIds.peek(); receiverId = chat.advisor.id; type = "user" })
            addExtension(UserExtensionElement().apply { user = User(chat.advisor.id, "advisor") })
        })
        assertTrue(ChatScreen.until { sent("hello")?.status == DeliveryStatus.DELIVERED })
        val clipboard = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ClipboardManager::class.java)
        // The clipboard is overwritten first, so the next assertion proves the long press itself
        // copied the text.
        clipboard.setPrimaryClip(ClipData.newPlainText("other", "something else"))
        assertTrue(ChatScreen.until { sentRow("hello") != null })
        sentRow("hello")!!.performLongClick()
        ChatScreen.idle()
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // A delivered message is copied without any sheet being added.
        assertNull(screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard"))

        advisorSays("hi there", 7)
        val list = screen.chatBinding.recyclerView
        // Received rows bind through ImageTextItemBinding and its itemState, not the
        // MediaItemBinding used for sent rows.
        fun receivedRow() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ImageTextItemBinding)?.itemState?.message == "hi there" }
        assertTrue(ChatScreen.until { receivedRow() != null })
        receivedRow()!!.performLongClick()
        ChatScreen.idle()
        assertEquals("hi there", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNull(screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard"))
    }
}
