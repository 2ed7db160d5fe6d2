package com.calvavo.raltedex

import app.raltedex.isExtendable
import app.ui.route.Result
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
 * Issue 8, J2: the peer of an accepted chat, with a verified phone and premium minutes bought
 * earlier, extends the chat from the wallet through the guidelines sheet. The stand-in starts
 * before the app (the app's REST client takes its address when the application starts).
 */
@RunWith(RobolectricTestRunner::class)
class ChatExtensionTest {
    companion object {
        private lateinit var server: ChatScreen.ChatServer
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = ChatScreen.ChatServer().start()
            backend.start(0)
            System.setProperty(BackendStandIn.URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            backend.stop()
            server.stop()
        }
    }

    private lateinit var screen: RalteDexFragment

    @Before
    fun open() {
        val chat = ChatFixture(backend).create().peerWithPhoneAndMinutes("+919800000001")
        screen = ChatScreen.open(backend, chat.chatId, chat.peer)
    }

    @After
    fun logout() = ChatScreen.chatLogout()

    /** J2: the timer bar opens the guidelines sheet; a plan picked and "extend" tapped is paid from the wallet and resumes the chat. */
    @Test
    fun extensionFromTheWalletResumesTheChat() {
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.isExtendable == true })
        screen.chatBinding.contentLayout.performClick() // the timer bar
        ChatScreen.idle()
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<RalteDexGuidelinesBottomSheet>().single()
        assertTrue("plans: ${screen.viewModel.state.extendChatInfoRes}", ChatScreen.until { sheet.binding.tagsLayout.childCount > 0 })
        sheet.binding.tagsLayout.getChildAt(0).performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.let { it.selectedSubscription != null && it.canAffordExtension } })
        sheet.binding.fab.performClick()
        assertTrue("extend: ${screen.viewModel.state.extendChatResource}",
            ChatScreen.until { screen.viewModel.state.extendChatResource is Result.Success })
    }
}
