/*
 * Checks that actions on the chat screen reach the advisor, a second XMPP login, as system
 * messages with the right category, each one once. Each test opens a new conversation through
 * ChatFixture and ChatScreen.open and then connects the advisor. The advisor's stanza listener
 * parses each message body and queues its "data" object in inbox, and categories() reads the
 * system category of each queued item in arrival order. Most assertions first poll until an
 * expected category appears, then idle three seconds and compare the whole list, so a late
 * duplicate changes the result. The resend test stops and restarts the chat server, drives the
 * retries with connectivity broadcasts and checks that the text arrives.
 */
package com.calvavo.raltedex

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.chat3.DeliveryStatus
import app.chat3.SentChatMessage
import app.databinding3.CheckBoxBaseBinding
import app.fragments.SuccessDialog
import app.databinding3.MediaItemBinding
import app.databinding3.MessageActionsBinding
import app.raltedex.recyclerView
import app.report.ReportUserDialog
import app.report.btnConfirm
import app.report.etInput
import app.raltedex.submit
import app.result2.Success
import app.ui.base.llResend
import app.ui.route.Result
import backend.BackendStandIn
import com.beldetro.pro.core.XMPPConnectionService
import com.calvavo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.LinkedBlockingQueue
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the peer does on the chat screen reaches the advisor, a plain XMPP client, exactly once.
 * The backend stand-in starts before the app (the feedback questions come over REST).
 */
@RunWith(RobolectricTestRunner::class)
class ChatSystemMessagesTest {
    /**
     * One set of servers serves the whole class. The server and backend getters read from the
     * rule.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val servers = ChatScreen.Servers()
        private val server: ChatScreen.ChatServer get() = servers.chat
        private val backend: BackendStandIn get() = servers.backend
    }

    private lateinit var chat: ChatFixture
    private lateinit var screen: RalteDexFragment
    /**
     * Nullable so that stop() can skip the disconnect when a test failed before the advisor
     * connected.
     */
    private var advisor: XMPPTCPConnection? = null
    /** The "data" of each message that reaches the advisor. */
    private val inbox = LinkedBlockingQueue<JSONObject>()

    @After
    fun stop() {
        // The advisor disconnects before the chat logout.
        advisor?.disconnect()
        ChatScreen.chatLogout()
    }

    /**
     * Each test passes its own suffix to ChatFixture, so it gets its own conversation and users.
     */
    private fun open(devices: String) {
        chat = ChatFixture(backend, devices).create()
        screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
    }

    private fun advisorOnline() {
        advisor = ChatScreen.xmppClient(server.port).apply {
            // The filter lets through only Message stanzas whose body is JSON with a "data" key.
            // The listener runs off the test thread, which is why inbox is a blocking queue.
            addAsyncStanzaListener({ inbox.add(JSONObject((it as Message).body).getJSONObject("data")) },
                { it is Message && it.body?.let { body -> JSONObject(body).has("data") } == true })
            connect().login(chat.advisor.id, backend.chatPassword(chat.advisor.id))
        }
    }

    /** The system messages' categories the advisor got, in order. */
    private fun categories() = inbox.mapNotNull { it.optJSONObject("metadata")?.optString("JM_systemMessageCategory")?.ifEmpty { null } }

    /** The job: the peer ends the chat from the menu and gives feedback; the advisor is told each once. */
    @Test
    fun endAndFeedbackReachTheAdvisorOnce() {
        open("-ended")
        advisorOnline()
        ChatScreen.menu(screen, R.id.chat_action_end_chat, "we are done")
        // The failure message includes what arrived so far.
        assertTrue("got: ${categories()}", ChatScreen.until { "CHAT_ENDED" in categories() })
        // The first queued item must be the end message, and its metadata ties it to this
        // conversation.
        assertEquals(chat.chatId, inbox.first().getJSONObject("metadata").getString("JM_conversationId"))

        val sheet = screen.feedbackSheet
        // The feedback sheet must be fully expanded before its option and submit are clicked.
        assertTrue(ChatScreen.until { sheet.sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        sheet.binding.optionContainer1.performClick()
        sheet.binding.submit.performClick()
        assertTrue(ChatScreen.until { screen.feedbackViewModel.state.sendFeedback is Success })
        assertTrue("got: ${categories()}", ChatScreen.until { "CHAT_FEEDBACK" in categories() })
        // The extra three seconds give a duplicate time to arrive before the exact list is
        // compared.
        ChatScreen.idle(3000)
        assertEquals(listOf("CHAT_ENDED", "CHAT_FEEDBACK"), categories())
    }

    /** Block, report (a reason picked in its dialog) and delete from the menu: the advisor is told each once. */
    @Test
    fun blockReportAndDeleteReachTheAdvisorOnce() {
        open("-actions")
        advisorOnline()
        ChatScreen.menu(screen, R.id.chat_action_block_user, "rude")
        assertTrue("got: ${categories()}", ChatScreen.until { "CHAT_BLOCKED" in categories() })
        // each success dialog, shown when its request returns, opens before the next action's dialog
        assertTrue(ChatScreen.until { ShadowDialog.getLatestDialog() is SuccessDialog })

        // Report is started with performIdentifierAction instead of ChatScreen.menu, because its
        // dialog needs a reason picked and text typed.
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(R.id.chat_action_report_user, 0)
        ChatScreen.idle()
        val dialog = ShadowDialog.getLatestDialog() as ReportUserDialog
        // The reasons are bound asynchronously, so the test waits for rows before ticking the
        // first one.
        assertTrue(ChatScreen.until { dialog.binding.recyclerView.childCount > 0 })
        DataBindingUtil.getBinding<CheckBoxBaseBinding>(dialog.binding.recyclerView.getChildAt(0))!!.reportCheckBox.performClick()
        dialog.binding.etInput.setText("rude")
        dialog.binding.btnConfirm.performClick()
        assertTrue("got: ${categories()}", ChatScreen.until { "CHAT_REPORTED" in categories() })
        // The report's success dialog must show before the delete action opens its own dialog.
        assertTrue(ChatScreen.until { ShadowDialog.getLatestDialog() is SuccessDialog })

        ChatScreen.menu(screen, R.id.chat_action_delete_chat, "bye")
        assertTrue("got: ${categories()}", ChatScreen.until { "CHAT_DELETED" in categories() })
        ChatScreen.idle(3000)
        assertEquals(listOf("CHAT_BLOCKED", "CHAT_REPORTED", "CHAT_DELETED"), categories())
    }

    /** End chat that the backend refuses (the chat was deleted from the advisor's device) tells the advisor nothing. */
    @Test
    fun aFailedEndSendsNothing() {
        open("-refused")
        advisorOnline()
        // Using the advisor's token, the chat is removed on the backend before the peer tries to
        // end it, so the end request fails.
        chat.graphql(chat.advisor.token, "mutation { removeChat(input: {chatId: \"${chat.chatId}\"}) { success } }")
        ChatScreen.menu(screen, R.id.chat_action_end_chat, "we are done")
        // The screen's state records the refused end as Result.Failure.
        assertTrue(ChatScreen.until { screen.viewModel.state.endConversationDetail is Result.Failure })
        ChatScreen.idle(3000)
        // After three more seconds nothing has been queued, not even a CHAT_ENDED.
        assertEquals(emptyList<String>(), categories())
    }

    /**
     * A message whose automatic retries (the chat server out of reach) reached 3 goes out from its
     * Resend once the server is back, and is SENT.
     */
    @Test
    fun resendAfterThreeRetriesGoesOut() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given a Wi-Fi transport before the chat opens.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        open("-resend")
        fun sent() = screen.viewModel.state.messages.filterIsInstance<SentChatMessage>().singleOrNull { it.message == "still there?" }

        // With the server stopped, the test waits until the app's XMPP connection is no longer
        // authenticated, so the send below fails.
        server.stop()
        assertTrue(ChatScreen.until { XMPPConnectionService.getInstance().connection?.isAuthenticated != true })
        screen.chatBinding.messageInput.setText("still there?")
        screen.chatBinding.attachIcon.performClick()
        // The first failed attempt counts as retry 1.
        assertTrue("${sent()}", ChatScreen.until { sent()?.retry == 1 })
        // each regained connection tries the unsent messages again
        for (retry in 2..3) {
            // Each connectivity broadcast triggers one more attempt: 1 becomes 2, then 3.
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            assertTrue("${sent()}", ChatScreen.until { sent()?.retry == retry })
        }
        server.start()
        // Reconnecting is given up to 30 seconds.
        assertTrue(ChatScreen.until(30_000) { XMPPConnectionService.getInstance().connection?.isAuthenticated == true })
        // The advisor connects only now, so inbox sees only the resent message.
        advisorOnline()

        val list = screen.chatBinding.recyclerView
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? MediaItemBinding)?.viewState?.message == "still there?" }
        assertTrue(ChatScreen.until { row() != null })
        // A long press on the message's row opens its action sheet, where Resend is.
        row()!!.performLongClick()
        ChatScreen.idle()
        val actions = screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard") as DialogFragment
        DataBindingUtil.getBinding<MessageActionsBinding>(actions.requireView())!!.llResend.performClick()
        assertTrue(ChatScreen.until { inbox.any { it.getString("text") == "still there?" } })
        // After the resend the message's status becomes SENT.
        assertTrue("${sent()}", ChatScreen.until { sent()?.status == DeliveryStatus.SENT })
    }
}
