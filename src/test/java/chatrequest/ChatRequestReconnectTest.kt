package chatrequest

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.api.types.AddPreferredAdvisorMutationInput
import app.binding.CriteriaBindingBase
import app.chat3.ChatRequestType
import app.conversations.ConversationListFragment3
import app.graphql.AddPreferredAdvisorMutation
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.home.Person
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment
import com.calvavo.home.conversations.ConversationListFragment
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the favourite mWarriors tab a user reconnects with a past listener; the request sheet opens
 * as a reconnection and, with too few premium minutes in the wallet, continuing leads to the payments
 * screen for the minutes still needed.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRequestReconnectTest {
    companion object {
        // Started before the app is created: its REST and GraphQL clients read the URL once, when built.
        private val backend = BackendStandIn()

        @JvmStatic @org.junit.BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic @org.junit.AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun reconnectShortOfMinutesLeadsToPayments() {
        val me = signIn("reconnecting-device")
        val friend = Person("old-friend-device").apply { becomesAnAdvisor() }
        friend.accepts(me.asksForAChat())
        me.prefers(friend)
        val home = openHome(returning = true)

        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_chats
        var chats: ConversationListFragment? = null
        waitFor { chats = home.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().firstOrNull { it.view != null }; chats != null }
        var favourites: ConversationListFragment3? = null
        // the tabs are set up again at page 0 once the advisor flag arrives, so the favourites tab is chosen until it shows
        waitFor(10_000) { chats!!.pager.currentItem = 1; favourites = chats!!.childFragmentManager.fragments.filterIsInstance<ConversationListFragment3>().firstOrNull { it.isResumed }; favourites != null }
        val list = favourites!!.binding!!.recyclerView
        waitFor(10_000) { list.adapter?.itemCount == 1 }
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.reconnect_btn).performClick()

        // the sheet opens as a reconnection with this listener, once the premium-minutes wallet is in
        waitFor(10_000) { home.viewModel.currentState().let { it.chatRequestType == ChatRequestType.RECONNECT && it.isChatRequestVisible } }
        assertEquals(friend.user.userId, home.viewModel.currentState().advisorForReconnection?.id)
        val shortfall = home.viewModel.currentState().walletShortfall!!.toInt()
        (home.step<ChatRequestIntroFragment>().binding as CriteriaBindingBase).button.performClick()

        val nav = (home.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor(10_000) { nav.currentDestination?.id == R.id.subscriptionsFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("PREMIUM_CHAT_MINUTES", args.get("bySubscriptionFor")?.toString())
        assertEquals(shortfall.toString(), args.get("minPrice")?.toString())
    }
}

/** Marks [advisor], someone this person has chatted with, as a favourite listener. */
fun Person.prefers(advisor: Person) = fetch {
    val answer = graph.mutation(AddPreferredAdvisorMutation(AddPreferredAdvisorMutationInput(advisor.user.userId))).execute()
    check(!answer.hasErrors()) { "${answer.errors}" }
}
