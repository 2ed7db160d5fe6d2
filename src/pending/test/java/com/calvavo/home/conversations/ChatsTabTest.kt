package com.calvavo.home.conversations

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.raltedex.ChatFixture
import com.calvavo.raltedex.ChatScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J3 (pending): the chats tab of a peer whose chat an advisor accepted lists that chat among the user's chats.
 * Waits for the tab pages' binding classes (binding.UserConversationsBinding, binding.AdvisorConversationsBinding:
 * named by the mappers, written nowhere yet): the pager's pages NPE at BaseBindingFragment.onCreateView:62.
 */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAcceptedChatIsListedForThePeer() {
        backend.start(0)
        val chat = ChatFixture(backend).create()
        ChatScreen.signedIn(chat.peer)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("jm://conversationsList")).build())
        ChatScreen.idle()
        val tab = host.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().single()

        assertTrue(ChatScreen.until {
            val listed = tab.viewModel.currentState().userConversationDetailsList
            listed is Result.Success && listed.data.any { it.conversationId == chat.chatId }
        })
    }
}
