/*
 * Robolectric tests that drive the chat screen against the servers held in the class rule. The
 * first test sends two messages and stars each one through its long-press action sheet. It then
 * deletes one of them from the favourites dialog and checks both the view model's favourite list
 * and a reopened dialog. The second test ends a first chat through a GraphQL mutation, then asks
 * for and accepts a second chat with the same listener. It runs the request status sync service by
 * hand and checks that the opened conversation's messages carry the new session's id. After each
 * test the chat login is ended and HostStartup.offScreen is called.
 */
package com.calvavo.raltedex

import android.view.View
import androidx.databinding.DataBindingUtil
import app.api.types.EndChatMutationInput
import app.binding2.CopyDeleteBinding
import app.binding2.StarredMessagesBinding
import app.chat.state.SessionStatus
import app.chat3.SentChatMessage
import app.databinding3.MediaItemBinding
import app.databinding3.MessageActionsBinding
import app.graphql.EndChatMutation
import app.raltedex.recyclerView
import app.ui.route.Result
import backend.BackendStandIn
import chatrequest.accepts
import chatrequest.askForAChat
import chatrequest.deviceInCohort
import chatrequest.fetch
import com.apollographql.apollo3.api.Optional
import com.calvavo.home.Person
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.HostStartup

/**
 * A favourite deleted from the chat screen's favourites dialog, and a second chat
 * with the same listener (backend stand-in and prosody).
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenRepeatsTest {
    /**
     * A class rule starts these servers once for all the tests of the class. The backend getter
     * reads it from the rule on each use.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val servers = ChatScreen.Servers()
        private val backend: BackendStandIn get() = servers.backend
    }

    @After
    fun logout() {
        // Runs after every test, so the next test signs in to the chat again from scratch.
        ChatScreen.chatLogout()
        HostStartup.offScreen()
    }

    /** The laid-out row of [list] whose view [matches]. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, matches: (View) -> Boolean): View? {
        // An exact 1080 by 1920 measure and layout pass gives the list laid-out children to
        // search. A row that falls outside that area is not among them, so it is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Gives null when no laid-out row matches. Callers poll with ChatScreen.until until a row
        // shows up.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(matches)
    }

    /** The delete icon of the dialog's first favourite takes it off the favourites; the other stays. */
    @Test
    fun favouriteDeletedFromTheDialogLeavesTheFavourites() {
        val chat = ChatFixture(backend, "-favourites").create()
        val screen = ChatScreen.open(backend, chat.chatId, chat.peer)
        assertTrue(ChatScreen.until { screen.viewModel.state.conversation != null })
        // Each text is sent, found and starred in turn. That order is why the favourites are
        // expected as "first" then "second".
        for (text in listOf("first", "second")) {
            screen.chatBinding.messageInput.setText(text)
            // Clicking attachIcon sends the typed text here; the wait that follows checks that it
            // is listed as a SentChatMessage.
            screen.chatBinding.attachIcon.performClick()
            assertTrue(ChatScreen.until { screen.viewModel.state.messages.any { it is SentChatMessage && it.message == text } })
            // A lambda, so each poll lays the list out again. Only rows bound as MediaItemBinding
            // whose viewState message equals the text match; other binding types give null and are
            // skipped.
            val sent = { row(screen.chatBinding.recyclerView) { (DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? MediaItemBinding)?.viewState?.message == text } }
            assertTrue(ChatScreen.until { sent() != null })
            sent()!!.performLongClick() // its action sheet, then its star row
            ChatScreen.idle()
            // The action sheet is looked up by its tag. The !! fails the test if the long click
            // opened no sheet.
            val sheet = screen.childFragmentManager.findFragmentByTag("resendcopytoclipboard")!!
            DataBindingUtil.getBinding<MessageActionsBinding>(sheet.requireView())!!.starredLayout.performClick()
            ChatScreen.idle()
        }
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.map { it.message } == listOf("first", "second") })

        // Each call clicks the button and reads the list from the latest dialog. A second call
        // therefore gets the new dialog's list, not the one already shown.
        fun openFavourites(): androidx.recyclerview.widget.RecyclerView {
            screen.chatBinding.sendIcon.performClick() // the app bar's favourites button
            ChatScreen.idle()
            // The first child of the dialog's content view is the root whose data binding holds
            // the favourites list.
            val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
            return DataBindingUtil.getBinding<StarredMessagesBinding>(content)!!.recyclerView
        }
        val list = openFavourites()
        val first = { row(list) { DataBindingUtil.getBinding<CopyDeleteBinding>(it)?.content == "first" } }
        assertTrue(ChatScreen.until { first() != null })
        // The delete icon of the row showing "first"; it produces the toast checked next.
        DataBindingUtil.getBinding<CopyDeleteBinding>(first()!!)!!.deleteIcon.performClick()
        assertEquals("Message removed from favourite list...", ShadowToast.getTextOfLatestToast())
        assertTrue(ChatScreen.until { screen.viewModel.state.favoriteMessages.map { it.message } == listOf("second") })
        val again = openFavourites()
        // Reopening after the delete must show exactly one item, "second".
        assertTrue(ChatScreen.until { again.adapter?.itemCount == 1 })
        assertTrue(ChatScreen.until { row(again) { DataBindingUtil.getBinding<CopyDeleteBinding>(it)?.content == "second" } != null })
    }

    /**
     * After a first chat with a listener has ended, a second request the same listener accepts opens the
     * chat on the new session: its first messages carry the new session's id.
     */
    @Test
    fun repeatChatWithTheSameListenerOpensOnTheNewSession() {
        // The startup provider runs before sign-in, as the app would run it at launch.
        HostStartup.runStartupProvider()
        val me = signIn(deviceInCohort("repeat-device") { it == "ch0" })
        val friend = Person("repeat-listener-device").apply { becomesAnAdvisor() }
        // The friend accepts the first request, which creates the conversation that both chats
        // share.
        friend.accepts(me.asksForAChat())
        val home = openHome(returning = true)
        val repository = home.viewModel.messageRepository
        // single() requires exactly one conversation on the device.
        val first = (fetch { repository.fetchConversations() } as Result.Success).data.single()
        // The first chat is ended through the user's GraphQL client, not the screen, with
        // Optional.Absent as the second argument.
        fetch { me.graph.mutation(EndChatMutation(EndChatMutationInput(first.conversationId), Optional.Absent)).execute() }
        // Its activeSessionId is the baseline that the new session must differ from.
        val ended = (fetch { repository.fetchConversations() } as Result.Success).data.single() // on the device, as it was

        val card = home.askForAChat()!!
        // The friend can only accept once the request is Initiated and has a requestId.
        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest?.status == SessionStatus.Initiated }
        friend.accepts(home.viewModel.currentState().onGoingChatRequest!!.requestId)
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        var sync: android.content.Intent? = null
        waitFor(10_000) {
            // Robolectric does not run started services. The intents are drained from the shadow
            // queue until the sync service's intent appears. nextStartedService removes each
            // intent it returns, so the ?: keeps a found intent across polls.
            sync = sync ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className?.endsWith("ChatRequestStatusSyncService") == true }
            sync != null
        }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(sync!!.component!!.className) as Class<android.app.Service>, sync).create().startCommand(0, 1)
        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest?.status == SessionStatus.Accepted }
        // The repeat chat reuses the first conversation's id.
        assertEquals(first.conversationId, home.viewModel.currentState().onGoingChatRequest!!.conversationId)
        waitFor { card.actionInclude.root.visibility == View.VISIBLE && card.primaryButton.isEnabled }
        ChatScreen.remoteConfigLoaded()
        card.primaryButton.performClick()

        // Polls the local message list of that conversation until it holds two entries.
        waitFor(10_000) { fetch { repository.observeConversationList(first.conversationId).first() }.size == 2 }
        val opened = fetch { repository.observeConversationList(first.conversationId).first() }
        val now = (fetch { repository.fetchConversations() } as Result.Success).data.single()
        // Example: if the ended chat's session is s1, the accepted repeat must have some other id
        // s2, and both opened messages must carry s2.
        assertNotEquals(ended.activeSessionId, now.activeSessionId)
        assertEquals(listOf(now.activeSessionId, now.activeSessionId), opened.map { it.sessionId })
    }
}
