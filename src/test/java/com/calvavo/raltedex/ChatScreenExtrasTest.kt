package com.calvavo.raltedex

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.webview.WebPageBindingBase
import app.binding2.StarredMessagesBinding
import app.chat3.SentChatMessage
import app.databinding3.CardBinding
import app.databinding3.DualButtonPanelBinding
import app.databinding3.FormBinding
import app.databinding3.MessageActionsBinding
import app.databinding3.ToolbarBinding
import app.raltedex.FavoriteListItem
import app.raltedex.WebViewBottomSheet
import app.raltedex.recyclerView
import app.ui.base.SheetFragment
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.webview.GenericWebViewFragment
import com.xwray.groupie.GroupAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Issue 8, J1: the chat screen's favourites, help pages, peer profile sheet and favourite nudge, on the
 * peer's screen of a chat an advisor accepted (backend stand-in and prosody, as ChatScreenJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenExtrasTest {
    companion object {
        private lateinit var server: ChatScreen.ChatServer
        private val backend = BackendStandIn()
        private var chats = 0

        /** The backend starts before the app: its REST client (the profile sheet's) takes the address when the application starts. */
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

    private lateinit var chat: ChatFixture
    private lateinit var screen: RalteDexFragment

    @Before
    fun open() {
        chat = ChatFixture(backend, "-extras${++chats}").create()
        screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
    }

    @After
    fun logout() = ChatScreen.chatLogout()

    private val appBar get() = DataBindingUtil.getBinding<ToolbarBinding>(screen.chatBinding.chatAppBar.getChildAt(0))!!

    /** The list row (laid out) whose view [matches]. */
    private fun row(matches: (View) -> Boolean): View? {
        val list = screen.chatBinding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(matches)
    }

    /** J1 favourites: a message starred from its long-press sheet is listed in the favourites dialog. */
    @Test
    fun starredMessageIsListedInTheFavourites() {
        screen.chatBinding.messageInput.setText("keep this")
        screen.chatBinding.attachIcon.performClick() // the send button
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage && it.message == "keep this" } })
        val sentRow = { row { DataBindingUtil.getBinding<app.databinding3.MediaItemBinding>(it) != null } }
        assertTrue(ChatScreen.until { sentRow() != null })
        sentRow()!!.performLongClick() // not yet delivered: the message's action sheet
        ChatScreen.idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard")!!
        DataBindingUtil.getBinding<MessageActionsBinding>(sheet.requireView())!!.starredLayout.performClick()
        assertEquals("Added to Favourites.", ShadowToast.getTextOfLatestToast())
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.any { it.message == "keep this" } })

        screen.chatBinding.sendIcon.performClick() // the app bar's favourites button
        ChatScreen.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = DataBindingUtil.getBinding<StarredMessagesBinding>(dialog.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!.recyclerView
        val adapter = list.adapter as GroupAdapter<*>
        assertTrue(ChatScreen.until { adapter.itemCount == 1 })
        assertEquals("keep this", (adapter.getTopLevelGroup(0) as FavoriteListItem).chatMessage.message)
    }

    /** J1 favourites, the other way: the sheet of a starred message offers to remove it, and that takes it off the favourites. */
    @Test
    fun starredMessageIsRemovedFromTheFavourites() {
        screen.chatBinding.messageInput.setText("not this")
        screen.chatBinding.attachIcon.performClick()
        val sentRow = { row { DataBindingUtil.getBinding<app.databinding3.MediaItemBinding>(it) != null } }
        fun star() {
            assertTrue(ChatScreen.until { sentRow() != null })
            sentRow()!!.performLongClick()
            ChatScreen.idle()
            DataBindingUtil.getBinding<MessageActionsBinding>(screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard")!!.requireView())!!
                .starredLayout.performClick()
            ChatScreen.idle()
        }
        star()
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.isNotEmpty() })
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it.isStar } })
        star()
        assertEquals("Removed from Favourites.", ShadowToast.getTextOfLatestToast())
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.isEmpty() })
    }

    /** J1 help pages: the help button opens the help page in a sheet; the menu's FAQs open the FAQ page. */
    @Test
    fun helpPagesOpenFromTheChat() {
        screen.chatBinding.fabIcon.performClick()
        ChatScreen.idle()
        val help = screen.childFragmentManager.findFragmentByTag("cyteviaQuickAction") as WebViewBottomSheet
        assertEquals("https://help.example/ask", shadowOf(findWebView(help.requireView())!!).lastLoadedUrl)

        screen.chatBinding.chatAppBar.menu.performIdentifierAction(R.id.chat_action_faqs, 0)
        ChatScreen.idle()
        val host = screen.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment as GenericWebViewFragment
        assertEquals("https://company.example/faqs", shadowOf((page.binding as WebPageBindingBase).webView).lastLoadedUrl)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /** J1 peer profile sheet: tapping the advisor's name in the app bar opens the advisor's profile (backend REST). */
    @Test
    fun tappingThePeerInTheAppBarOpensTheProfileSheet() {
        appBar.titleView.performClick()
        val opened = ChatScreen.until { screen.childFragmentManager.findFragmentByTag("profileBottomSheet") != null }
        assertTrue("profile: ${screen.viewModel.state.raltedexUserProfileResult}", opened)
        val sheet = screen.childFragmentManager.findFragmentByTag("profileBottomSheet") as SheetFragment
        val profile = DataBindingUtil.getBinding<app.databinding3.ProfileBaseBinding>(sheet.requireView())!!
        assertEquals(chat.advisor.user["username"], profile.tagline)
    }

    /** J1 favourite nudge: after the chat ends, the nudge's button and its dialog add the advisor to the peer's prefer list. */
    @Test
    fun favouriteNudgeAddsTheAdvisorToThePreferList() {
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(R.id.chat_action_end_chat, 0)
        ChatScreen.idle()
        val reason = DataBindingUtil.getBinding<FormBinding>(
            ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        reason.inputField.setText("thanks")
        reason.btnNegative.performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.isClosed == true })

        assertTrue("nudge", ChatScreen.until { row { DataBindingUtil.getBinding<CardBinding>(it) != null } != null })
        DataBindingUtil.getBinding<CardBinding>(row { DataBindingUtil.getBinding<CardBinding>(it) != null }!!)!!.icon.performClick()
        ChatScreen.idle()
        DataBindingUtil.getBinding<DualButtonPanelBinding>(
            ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.primaryButton.performClick()

        val added = ChatScreen.until { screen.viewModel.state.preferMwarriorResource is app.ui.route.Result.Success }
        assertTrue("prefer: ${screen.viewModel.state.preferMwarriorResource}", added)
        assertEquals("Added", ShadowToast.getTextOfLatestToast())
        assertTrue("the nudge goes", ChatScreen.until { row { DataBindingUtil.getBinding<CardBinding>(it) != null } == null })
        val preferred = chat.graphql(chat.peer.token, "{ getPreferredAdvisors(first: 10, offset: 0) { edges { node { advisor { id } } } } }")
        assertTrue("$preferred", preferred.toString().contains(chat.advisor.id))
    }
}
