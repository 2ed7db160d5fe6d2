package com.calvavo.raltedex

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatPushTest
import app.chat3.ReceivedChatMessage
import com.calvavo.datastore.notification.JMFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import app.databinding3.FormBinding
import app.fragments.GeneralDialog
import app.raltedex.isExtendable
import app.raltedex.submit
import app.result2.Success
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.Checkout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import payment.PaymentStatus

/**
 * Chat-screen jobs that the backend also answers over REST (extension plans and wallet,
 * feedback questions; a chat push's chat), so the stand-in starts before the app (its REST client takes the
 * address when the application starts). Each test has its own peer and advisor.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRestJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val servers = ChatScreen.Servers()
        private val backend: BackendStandIn get() = servers.backend
    }

    @After
    fun logout() = ChatScreen.chatLogout()

    /** The timer bar opens the guidelines sheet; a plan picked and "extend" tapped is paid from the wallet and resumes the chat. */
    @Test
    fun extensionFromTheWalletResumesTheChat() {
        val chat = ChatFixture(backend, "-extension").create().peerWithPhoneAndMinutes("+919800000001")
        val screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        assertTrue("conversation: ${screen.viewModel.state.conversation?.let { it.extensionEnabled to it.sessions }} ${screen.viewModel.state.conversationDetail}",
            ChatScreen.until { screen.viewModel.state.conversation?.isExtendable == true })
        screen.chatBinding.contentLayout.performClick() // the timer bar (the app may offer the extension of the ongoing chat itself too)
        ChatScreen.idle()
        val sheet = screen.guidelinesSheet
        assertTrue("plans: ${screen.viewModel.state.extendChatInfoRes}", ChatScreen.until { sheet.binding.tagsLayout.childCount > 0 })
        sheet.binding.tagsLayout.getChildAt(0).performClick()
        assertTrue("wallet: ${screen.viewModel.state.userPremMinsWallet} ${screen.viewModel.state.selectedSubscription}",
            ChatScreen.until { screen.viewModel.state.let { it.selectedSubscription != null && it.canAffordExtension } })
        // the conversation stays in the state while the extension loads
        val states = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        val recorder = CoroutineScope(Dispatchers.Unconfined).launch {
            screen.viewModel.stateFlow.map { it.conversation != null }.distinctUntilChanged().collect { states.add(it) }
        }
        sheet.binding.fab.performClick()
        assertTrue("extend: ${screen.viewModel.state.extendChatResource}",
            ChatScreen.until { screen.viewModel.state.extendChatResource is Result.Success })
        recorder.cancel()
        assertEquals(listOf(true), states)
    }

    /**
     * Short of the wallet: with an empty wallet the plan picked and "extend" tapped creates an
     * order and opens checkout; once the payment is recorded the chat resumes by itself.
     */
    @Test
    fun extensionPaidAtCheckoutResumesTheChat() {
        val screen = sheetWithPlanPicked("-extension-paid", "+919800000002")
        backend.markNextOrderPaid()
        Checkout.answerPaidForTest("pay_extension", "signature_extension")
        // the extension's results as the state goes through them (the auto-extend may run again once it is done)
        val extendResults = java.util.concurrent.CopyOnWriteArrayList<String>()
        val recorder = CoroutineScope(Dispatchers.Unconfined).launch {
            screen.viewModel.stateFlow.map { it.extendChatResource::class.java.simpleName }.distinctUntilChanged().collect { extendResults.add(it) }
        }
        screen.guidelinesSheet.binding.fab.performClick()
        assertTrue("order: ${screen.viewModel.state.orderCreatedForExtensionPayment} ${screen.viewModel.state.createOrderResource}",
            ChatScreen.until { screen.viewModel.state.orderCreatedForExtensionPayment?.paymentStatus == PaymentStatus.PAID })
        assertEquals(backend.lastOrderId(), screen.viewModel.state.orderCreatedForExtensionPayment?.id)
        assertTrue("extend: $extendResults ${screen.viewModel.state.extendChatInfoRes}", ChatScreen.until { "Success" in extendResults })
        recorder.cancel()
    }

    /** An extension payment that does not go through: the order is marked failed and the failed-payment dialog shows. */
    @Test
    fun unpaidCheckoutShowsTheFailedDialog() {
        val screen = sheetWithPlanPicked("-extension-unpaid", "+919800000003")
        screen.guidelinesSheet.binding.fab.performClick()
        assertTrue("order: ${screen.viewModel.state.orderCreatedForExtensionPayment} ${screen.viewModel.state.createOrderResource}",
            ChatScreen.until { (ShadowDialog.getLatestDialog() as? GeneralDialog)?.isShowing == true })
        assertEquals(PaymentStatus.FAILED, screen.viewModel.state.orderCreatedForExtensionPayment?.paymentStatus)
    }

    /** A peer with a phone and an empty wallet joins the chat; on the guidelines sheet it picks the plan. */
    private fun sheetWithPlanPicked(devices: String, phone: String): RalteDexFragment {
        val chat = ChatFixture(backend, devices).create().peerWithPhone(phone)
        val screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.isExtendable == true })
        screen.chatBinding.contentLayout.performClick() // the timer bar (the app may offer the extension of the ongoing chat itself too)
        ChatScreen.idle()
        assertTrue("plans: ${screen.viewModel.state.extendChatInfoRes}", ChatScreen.until { screen.guidelinesSheet.binding.tagsLayout.childCount > 0 })
        screen.guidelinesSheet.binding.tagsLayout.getChildAt(0).performClick()
        assertTrue("wallet: ${screen.viewModel.state.userPremMinsWallet} ${screen.viewModel.state.selectedSubscription}",
            ChatScreen.until { screen.viewModel.state.let { it.selectedSubscription != null && !it.canAffordExtension } })
        return screen
    }

    /**
     * The timer bar's guidelines sheet lists the guidelines (remote config's two) after the session rows; on a
     * rotation the sheet the system recreates, without its texts, closes (the screen may open a new one).
     */
    @Test
    fun guidelinesSheetListsTheGuidelinesAndClosesWhenRecreated() {
        val chat = ChatFixture(backend, "-guidelines").create()
        val screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        ChatScreen.guidelinesRead(screen)
        screen.chatBinding.contentLayout.performClick() // the timer bar
        ChatScreen.idle()
        val sheet = screen.guidelinesSheet
        assertEquals(sheet.sessionDurations.size + 2, sheet.binding.recyclerView.adapter!!.itemCount)

        val again = ChatScreen.recreate()
        val sheets = again.childFragmentManager.fragments.filterIsInstance<RalteDexGuidelinesBottomSheet>()
        assertTrue("sheets: ${sheets.map { it.title }}", sheets.none { it.title.isEmpty() })
    }

    private val RalteDexFragment.guidelinesSheet
        get() = childFragmentManager.fragments.filterIsInstance<RalteDexGuidelinesBottomSheet>().last()

    /**
     * Once the chat (its session started by the advisor's accept) has ended, the feedback sheet asks how it went;
     * the answer picked and submitted reaches the backend, the option in its comment.
     */
    @Test
    fun feedbackIsAskedAfterTheChatEnds() {
        val chat = ChatFixture(backend, "-feedback").create()
        val screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(R.id.chat_action_end_chat, 0)
        ChatScreen.idle()
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        DataBindingUtil.getBinding<FormBinding>(content)!!.apply {
            inputField.setText("we are done")
            btnNegative.performClick()
        }
        val sheet = screen.feedbackSheet
        assertTrue("feedback: ${screen.viewModel.state.showFeedbackScreen} ${screen.feedbackViewModel.state}",
            ChatScreen.until { sheet.sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        sheet.binding.optionContainer1.performClick() // the first answer
        ChatScreen.idle(3000) // a user takes a moment to type
        sheet.binding.userFeedbackInput.setText("thank you")
        sheet.binding.submit.performClick()
        assertTrue("sent: ${screen.feedbackViewModel.state.sendFeedback} ${screen.viewModel.state.conversation?.sessions}",
            ChatScreen.until { screen.feedbackViewModel.state.sendFeedback is Success })
        // the advisor's feedback list holds the peer's answer: the option picked as its comment, the words typed as its response
        val got = chat.graphql(chat.advisor.token, "{ feedbackList(first: 5) { edges { node { feedbackComment { edges { node { comment userResponse } } } } } } }")
        assertTrue("$got", "{comment=happy, userResponse=thank you}" in got.toString())
    }

    /**
     * A chat push that comes before the app has been on screen (the chat is on the device from an earlier
     * start) posts its notification and keeps the message: the notification opens the chat, which shows it. A system
     * message's push posts none.
     */
    @Test
    fun aPushBeforeTheAppIsOnScreenIsNotifiedAndKept() {
        val chat = ChatFixture(backend, "-push").create()
        ChatScreen.signedIn(chat.peer)
        val service = Robolectric.setupService(JMFirebaseMessagingService::class.java)
        assertTrue(runBlocking { service.notificationManager.domainLayer.fetchConversations() } is Result.Success)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // A system message's push posts no chat notification
        service.onMessageReceived(ChatPushTest.push(JSONObject().put("JM_systemMessageCategory", "CHAT_STARTED"),
            peer = chat.peer.id, advisor = chat.advisor.id, chat = chat.chatId, session = chat.sessionId))
        assertFalse(ChatScreen.until(2000) { notifications.allNotifications.isNotEmpty() })
        service.onMessageReceived(ChatPushTest.push(JSONObject(), peer = chat.peer.id, advisor = chat.advisor.id,
            chat = chat.chatId, session = chat.sessionId))
        assertTrue(ChatScreen.until { notifications.allNotifications.isNotEmpty() })
        val posted = notifications.allNotifications.single()
        assertEquals("Advisor: are you there?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("jm://ralteDex?conversation_id=${chat.chatId}", shadowOf(posted.contentIntent).savedIntent.dataString)

        val screen = ChatScreen.open(backend, chat.chatId, chat.peer) // as the notification's tap opens it
        assertTrue("messages: ${screen.viewModel.state.messages}", ChatScreen.until {
            screen.viewModel.state.messages.any { it is ReceivedChatMessage && it.message == "are you there?" }
        })
    }
}
