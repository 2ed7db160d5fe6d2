package chatrequest

import android.app.Application
import android.app.Service
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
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
import com.calvavo.home.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The user's chat request, through the request sheet's own views: asking (intro, feeling, issue,
 * finding a peer with its countdown), then cancelling it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRequestFlowTest {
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
    fun userAsksForAChatThenCancelsIt() {
        // The lambda takes only a device whose cohort is "ch0".
        val me = signIn(deviceInCohort("asking-device") { it == "ch0" })
        val home = openHome(returning = true)
        // A null card fails the test right here.
        val card = home.askForAChat()!!

        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest?.status == SessionStatus.Initiated }
        val request = home.viewModel.currentState().onGoingChatRequest!!
        // The backend must hold the request as INITIATED, not just the view model.
        assertEquals("INITIATED", me.statusOf(request.requestId))
        // finding a peer: the spinner and the countdown's estimate show, and the cancel action
        waitFor { card.hint.visibility == View.VISIBLE && card.hint.text.isNotEmpty() && card.footer.visibility == View.VISIBLE }

        // Cancelling clears the ongoing request in the view model first; only then is the backend
        // status checked for CANCELLED.
        card.footer.performClick()
        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest == null }
        assertEquals("CANCELLED", me.statusOf(request.requestId))
    }
}
