package chatrequest

import android.app.Application
import android.app.Service
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.api.types.AcceptOrRejectChatRequestInput
import app.binding.ChatRequestActionBindingBase
import app.binding.CreateChatRequestBinding2
import app.binding.CriteriaBindingBase
import app.binding.FlowButtonsBaseBinding
import app.chat.state.SessionStatus
import app.chat5.chipsContainer
import app.graphql.AcceptOrRejectChatRequestMutation
import app.graphql.GetUserChatRequestByIdQuery
import backend.BackendStandIn
import com.apollographql.apollo3.api.Optional
import com.calvavo.R
import com.calvavo.home.HomeFragment
import com.calvavo.home.Person
import com.calvavo.home.chatrequests.steps.ChatRequestFeelingsFragment
import com.calvavo.home.chatrequests.steps.ChatRequestFindingMwarriorFragment
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment
import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment
import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.raltedex.ChatScreen
import com.calvavo.home.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import testing.HostStartup
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The request kept while the app is on screen and synced by the foreground service, which picks up
 * a peer's acceptance; then the accepted card opens the chat with the two scripted first messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRequestAcceptedTest {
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

    @After
    fun offScreen() = HostStartup.offScreen()

    @Test
    fun acceptedRequestIsSyncedAndOpensTheChat() {
        // The host's startup provider (it lets ProcessLifecycleOwner see the app come on screen), which
        // Robolectric does not run by itself: the app's on-screen listeners hang on it.
        HostStartup.runStartupProvider()
        signIn(deviceInCohort("accepted-device") { it == "ch0" })
        val friend = Person("listening-device").apply { becomesAnAdvisor() }
        val home = openHome(returning = true)
        val card = home.askForAChat()!!
        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest?.status == SessionStatus.Initiated }
        val requestId = home.viewModel.currentState().onGoingChatRequest!!.requestId

        // The app on screen with a pending request starts its sync service for it
        val app = ApplicationProvider.getApplicationContext<Application>()
        var sync: Intent? = null
        waitFor(10_000) {
            val all = generateSequence { shadowOf(app).nextStartedService }.toList()
            sync = sync ?: all.firstOrNull { it.component?.className?.endsWith("ChatRequestStatusSyncService") == true }
            sync != null
        }
        assertEquals(requestId, sync!!.getStringExtra("KEY_REQUEST_ID"))

        // a peer accepts on the backend; the service's poll brings it home
        friend.accepts(requestId)
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(sync!!.component!!.className) as Class<Service>
        Robolectric.buildService(service, sync).create().startCommand(0, 1)
        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest?.status == SessionStatus.Accepted }
        val conversationId = home.viewModel.currentState().onGoingChatRequest!!.conversationId!!
        waitFor { card.actionInclude.root.visibility == View.VISIBLE && card.primaryButton.isEnabled }

        // The accepted card opens the chat, with the two scripted first messages
        ChatScreen.remoteConfigLoaded()
        card.primaryButton.performClick()
        val nav = (home.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor(10_000) { nav.currentDestination?.id == R.id.ralteDexFragment }
        assertEquals(conversationId, nav.currentBackStackEntry?.arguments?.getString("conversationId"))
        val repository = home.viewModel.messageRepository
        waitFor(10_000) { fetch { repository.observeConversationList(conversationId).first() }.size == 2 }
    }
}
