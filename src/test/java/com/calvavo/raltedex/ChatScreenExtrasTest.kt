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
import app.databinding3.MediaItemBinding
import app.databinding3.MessageActionsBinding
import app.databinding3.ProfileBaseBinding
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The chat screen's favourites, help pages, peer profile sheet and favourite nudge, on the
 * peer's screen of a chat an advisor accepted (backend stand-in and prosody, as ChatScreenJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenExtrasTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val servers = ChatScreen.Servers()
        private val backend: BackendStandIn get() = servers.backend
        private var chats = 0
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

    /** The list row whose view [matches] (the list laid out at a phone's size first). */
    private fun row(matches: (View) -> Boolean): View? {
        val list = screen.chatBinding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(matches)
    }

    private fun sentRow() = row { DataBindingUtil.getBinding<MediaItemBinding>(it) != null }

    /** Types [text] and taps send (the send button shows once there is text); the message's row shows. */
    private fun send(text: String) {
        screen.chatBinding.messageInput.setText(text)
        screen.chatBinding.attachIcon.performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage && it.message == text } })
        assertTrue(ChatScreen.until { sentRow() != null })
    }

    /** Long-presses the sent message (not yet delivered, so its action sheet opens) and taps the sheet's star row. */
    private fun starFromItsSheet() {
        sentRow()!!.performLongClick()
        ChatScreen.idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard")!!
        DataBindingUtil.getBinding<MessageActionsBinding>(sheet.requireView())!!.starredLayout.performClick()
        ChatScreen.idle()
    }

    /** The content of the dialog shown last. */
    private fun lastDialogContent(): View =
        ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /** Favourites: a message starred from its long-press sheet is listed in the favourites dialog. */
    @Test
    fun starredMessageIsListedInTheFavourites() {
        send("keep this")
        starFromItsSheet()
        assertEquals("Added to Favourites.", ShadowToast.getTextOfLatestToast())
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.any { it.message == "keep this" } })

        screen.chatBinding.sendIcon.performClick() // the app bar's favourites button
        ChatScreen.idle()
        val adapter = DataBindingUtil.getBinding<StarredMessagesBinding>(lastDialogContent())!!.recyclerView.adapter as GroupAdapter<*>
        assertTrue(ChatScreen.until { adapter.itemCount == 1 })
        assertEquals("keep this", (adapter.getTopLevelGroup(0) as FavoriteListItem).chatMessage.message)
    }

    /** Favourites, the other way: the sheet of a starred message offers to remove it, and that takes it off the favourites. */
    @Test
    fun starredMessageIsRemovedFromTheFavourites() {
        send("not this")
        starFromItsSheet()
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.isNotEmpty() })
        assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it.isStar } })
        starFromItsSheet()
        assertEquals("Removed from Favourites.", ShadowToast.getTextOfLatestToast())
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.isEmpty() })
    }

    /** Help pages: the help button opens the help page in a sheet; the menu's FAQs open the FAQ page. */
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

    /** Help pages, on a rotation: the help sheet the system recreates loads the help page again. */
    @Test
    fun helpSheetLoadsItsPageAgainWhenRecreated() {
        ChatScreen.guidelinesRead(screen)
        screen.chatBinding.fabIcon.performClick()
        ChatScreen.idle()
        val again = ChatScreen.recreate()
        val help = again.childFragmentManager.findFragmentByTag("cyteviaQuickAction") as WebViewBottomSheet
        assertEquals("https://help.example/ask", shadowOf(findWebView(help.requireView())!!).lastLoadedUrl)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /** Peer profile sheet: tapping the advisor's name in the app bar opens the advisor's profile (backend REST). */
    @Test
    fun tappingThePeerInTheAppBarOpensTheProfileSheet() {
        appBar.titleView.performClick()
        val opened = ChatScreen.until { screen.childFragmentManager.findFragmentByTag("profileBottomSheet") != null }
        assertTrue("profile: ${screen.viewModel.state.raltedexUserProfileResult}", opened)
        val sheet = screen.childFragmentManager.findFragmentByTag("profileBottomSheet") as SheetFragment
        val profile = DataBindingUtil.getBinding<ProfileBaseBinding>(sheet.requireView())!!
        assertEquals(chat.advisor.user["username"], profile.tagline)
    }

    /**
     * Recreated (rotation, process restore) with the guidelines, a message's sheet and the peer's profile on screen, the
     * chat comes back without the first two; the profile sheet is the one the screen opens again from its loaded profile.
     */
    @Test
    fun sheetsCloseWhenTheScreenIsRecreated() {
        send("rotate")
        sentRow()!!.performLongClick()
        appBar.titleView.performClick()
        assertTrue(ChatScreen.until { screen.childFragmentManager.findFragmentByTag("profileBottomSheet") != null })
        val sheets = listOf("raltedexGuidelinesDialog", "resendcopytoclipboard", "profileBottomSheet")
        sheets.forEach { assertNotNull(it, screen.childFragmentManager.findFragmentByTag(it)) }
        val again = ChatScreen.recreate()
        sheets.take(2).forEach { assertNull(it, again.childFragmentManager.findFragmentByTag(it)) }
        val profile = again.childFragmentManager.fragments.filterIsInstance<SheetFragment>().single()
        assertEquals(chat.advisor.user["username"], DataBindingUtil.getBinding<ProfileBaseBinding>(profile.requireView())!!.tagline)
    }

    /** Favourite nudge: after the chat ends, the nudge's button and its dialog add the advisor to the peer's prefer list. */
    @Test
    fun favouriteNudgeAddsTheAdvisorToThePreferList() {
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(R.id.chat_action_end_chat, 0)
        ChatScreen.idle()
        val reason = DataBindingUtil.getBinding<FormBinding>(lastDialogContent())!!
        reason.inputField.setText("thanks")
        reason.btnNegative.performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.isClosed == true })

        val nudge = { row { DataBindingUtil.getBinding<CardBinding>(it) != null } } // the list's header card
        assertTrue("nudge", ChatScreen.until { nudge() != null })
        DataBindingUtil.getBinding<CardBinding>(nudge()!!)!!.icon.performClick()
        ChatScreen.idle()
        DataBindingUtil.getBinding<DualButtonPanelBinding>(lastDialogContent())!!.primaryButton.performClick() // the dialog's confirm

        val added = ChatScreen.until { screen.viewModel.state.preferMwarriorResource is app.ui.route.Result.Success }
        assertTrue("prefer: ${screen.viewModel.state.preferMwarriorResource}", added)
        // the fragment shows the toast when its observer sees the result on the main looper, after the state holds it
        assertTrue("toast: ${ShadowToast.getTextOfLatestToast()}", ChatScreen.until { ShadowToast.getTextOfLatestToast() == "Added" })
        assertTrue("the nudge goes", ChatScreen.until { nudge() == null })
        val preferred = chat.graphql(chat.peer.token, "{ getPreferredAdvisors(first: 10, offset: 0) { edges { node { advisor { id } } } } }")
        assertTrue("$preferred", preferred.toString().contains(chat.advisor.id))
    }

    /** Favourite nudge, from the app bar: its add icon opens the same dialog; once the advisor is added it only says so. */
    @Test
    fun appBarAddIconAddsTheAdvisorOnlyOnce() {
        appBar.favoriteIcon.performClick()
        ChatScreen.idle()
        DataBindingUtil.getBinding<DualButtonPanelBinding>(lastDialogContent())!!.primaryButton.performClick()
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation?.advisorAddedToPreferList == true })
        ChatScreen.idle(1000) // the app bar's listener is bound again from the new state on the main looper

        // the snackbars the screen adds (another one, such as a failed refresh's, can replace it before a look finds it)
        val said = mutableListOf<String>()
        (screen.chatBinding.messageInput.parent as android.view.ViewGroup).setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                child.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.let { said += it.text.toString() }
            }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        val dialogs = ShadowDialog.getShownDialogs().size
        appBar.favoriteIcon.performClick()
        ChatScreen.idle()
        assertEquals("no second dialog", dialogs, ShadowDialog.getShownDialogs().size)
        val already = screen.getString(R.string.prefer_advisor_already_added)
        assertTrue("snackbars: $said", ChatScreen.until { already in said || shows(screen.requireView()) { it == already } })
    }

    /** Whether a shown text view under [view] has a text that [matches]. */
    private fun shows(view: View, matches: (String) -> Boolean): Boolean = when (view) {
        is android.widget.TextView -> view.isShown && matches(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), matches) }
        else -> false
    }
}
