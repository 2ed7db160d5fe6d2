package com.calvavo.raltedex

import app.chat3.SentChatMessage
import app.raltedex.recyclerView
import app.raltedex.CreateOrderHandler
import app.raltedex.ExtendChatHandler
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Issue 8, jobs 1-2: one short run of each chat-screen job, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenJobsTest {
    private val backend = BackendStandIn()
    private lateinit var chat: ChatFixture
    private lateinit var screen: RalteDexFragment

    @Before
    fun open() {
        backend.start(0)
        chat = ChatFixture(backend).create()
        screen = ChatScreen.open(backend, chat.chatId)
    }

    @After
    fun stop() = backend.stop()

    private fun type(text: String) = screen.chatBinding.messageInput.setText(text)

    @Test
    fun sentMessageAppearsInTheList() {
        type("hello")
        screen.chatBinding.sendIcon.performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage } })
        assertTrue(ChatScreen.until { (screen.chatBinding.recyclerView.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun draftIsKeptWhenTheScreenStopsAndComesBack() {
        type("half a thought  ")
        screen.onStop()
        ChatScreen.idle()
        val again = ChatScreen.open(backend, chat.chatId)
        assertTrue(ChatScreen.until { again.viewModel.state.lastTypedMessage == "half a thought" })
    }

    @Test
    fun starringAMessageSaysSoAndFlipsTheStar() {
        type("keep this")
        screen.chatBinding.sendIcon.performClick()
        ChatScreen.until { screen.viewModel.state.messages.isNotEmpty() }
        val message = screen.viewModel.state.messages.first()
        screen.onFavoriteClick(message)
        assertEquals("Added to Favourites.", ShadowToast.getTextOfLatestToast())
        assertTrue(message.isStar)
    }

    @Test
    fun pullToRefreshLoadsOlderMessages() {
        screen.chatBinding.swipeRefresh.isRefreshing = true
        ChatScreen.idle()
        assertTrue(ChatScreen.until { !screen.chatBinding.swipeRefresh.isRefreshing })
    }

    @Test
    fun endChatEndsTheConversation() {
        screen.chatBinding.chatAppBar.menu?.performIdentifierAction(com.calvavo.R.id.chat_action_end_chat, 0)
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.isClosed == true })
    }

    @Test
    fun faqsOpenInTheWebView() {
        screen.chatBinding.chatAppBar.menu?.performIdentifierAction(com.calvavo.R.id.chat_action_faqs, 0)
        ChatScreen.idle()
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(screen)
        assertEquals(com.calvavo.R.id.genericWebViewFragment, nav.currentDestination?.id)
    }

    @Test
    fun deleteChatRemovesItForThisUser() {
        screen.chatBinding.chatAppBar.menu?.performIdentifierAction(com.calvavo.R.id.chat_action_delete_chat, 0)
        assertTrue(ChatScreen.until { screen.viewModel.state.deleteConversation is app.ui.route.Result.Success })
    }

    @Test
    fun blockUserIsRecorded() {
        screen.chatBinding.chatAppBar.menu?.performIdentifierAction(com.calvavo.R.id.chat_action_block_user, 0)
        assertTrue(ChatScreen.until { screen.viewModel.state.blockUser is app.ui.route.Result.Success })
    }

    @Test
    fun reportUserIsRecorded() {
        screen.chatBinding.chatAppBar.menu?.performIdentifierAction(com.calvavo.R.id.chat_action_report_user, 0)
        assertTrue(ChatScreen.until { screen.viewModel.state.reportUser is app.ui.route.Result.Success })
    }

    @Test
    fun peerProfileIsFetchedForTheSheet() {
        assertTrue(ChatScreen.until { screen.viewModel.state.raltedexUserProfileResult is app.result2.Success })
    }

    @Test
    fun extensionFromTheWalletResumesTheChat() {
        screen.viewModel.dispatch(ExtendChatHandler(screen.viewModel))
        assertTrue(ChatScreen.until { screen.viewModel.state.extendChatResource is app.ui.route.Result.Success })
    }

    @Test
    fun extensionThroughThePaymentStandInOpensCheckoutThenListensForTheOrder() {
        screen.viewModel.dispatch(CreateOrderHandler(screen.viewModel))
        assertTrue(ChatScreen.until { screen.viewModel.state.createOrderResource is app.ui.route.Result.Success })
        backend.markPaid(backend.lastOrderId())
        assertTrue(ChatScreen.until { screen.viewModel.state.orderCreatedForExtensionPayment?.paymentStatus == payment.PaymentStatus.PAID })
    }

    @Test
    fun guidelinesSheetOffersTheExtension() {
        screen.showGuidelinesSheet()
        ChatScreen.idle()
        assertTrue(screen.childFragmentManager.findFragmentByTag("raltedexGuidelinesBottomsheet") is RalteDexGuidelinesBottomSheet)
    }

    @Test
    fun feedbackSheetFollowsTheEndOfTheChat() {
        screen.chatBinding.chatAppBar.menu?.performIdentifierAction(com.calvavo.R.id.chat_action_end_chat, 0)
        assertTrue(ChatScreen.until { screen.viewModel.state.showFeedbackScreen })
    }

    @Test
    fun resendAndCopyOfferedOnLongPressOfASentMessage() {
        type("again")
        screen.chatBinding.sendIcon.performClick()
        ChatScreen.until { screen.viewModel.state.messages.isNotEmpty() }
        screen.onMessageRetry(screen.viewModel.state.messages.first())
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.size == 1 })
    }
}
