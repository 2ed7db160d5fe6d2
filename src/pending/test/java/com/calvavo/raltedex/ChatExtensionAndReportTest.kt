package com.calvavo.raltedex

import app.raltedex.ExtendChatHandler
import app.report.ReportTagClickAction
import app.report.ReportUserDialog
import app.report.btnConfirm
import app.report.etInput
import com.calvavo.R
import org.robolectric.shadows.ShadowDialog
import backend.BackendStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 8, J2 (pending): the extension is asked for with the plan the guidelines sheet selected
 * (SubscriptionSelectedAction from the sheet's plan tags); without a selected plan extendChat returns
 * at once, so this needs the sheet's plan picked first.
 * J10 from the chat's menu (pending): the report dialog's reasons come from remote config
 * peer_chat__report_user_tags, which has no default, so no reason can be picked and submit stays off.
 * (The dialog's own rules: app/report/ReportUserDialogTest; blocking from the menu: ChatScreenJobsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ChatExtensionAndReportTest {
    companion object {
        private lateinit var server: ChatScreen.ChatServer

        @BeforeClass
        @JvmStatic
        fun startChatServer() {
            server = ChatScreen.ChatServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopChatServer() = server.stop()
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
    fun stop() = backend.stop()

    /** J2: the extension paid from the wallet resumes the chat. */
    @Test
    fun extensionFromTheWalletResumesTheChat() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        screen.viewModel.dispatch(ExtendChatHandler(screen.viewModel))
        assertTrue(ChatScreen.until { screen.viewModel.state.extendChatResource is app.ui.route.Result.Success })
    }

    /** J10: reporting the advisor from the menu, with a reason picked in the report dialog, is recorded by the backend. */
    @Test
    fun reportingTheAdvisorIsRecorded() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(R.id.chat_action_report_user, 0)
        ChatScreen.idle()
        val dialog = ShadowDialog.getLatestDialog() as ReportUserDialog
        screen.remoteConfig.fetchReportTags().firstOrNull()?.let { ReportTagClickAction(dialog, it)() }
        dialog.binding.etInput.setText("rude")
        dialog.binding.btnConfirm.performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.reportUser is app.ui.route.Result.Success })
    }
}
