package chatrequest

import app.chat.state.SessionStatus
import app.chatrequest.ChatRequestViewState.ChatRequestStep
import app.chatrequest.FeelingSelectedReducer
import app.chatrequest.IssueSelectedReducer
import app.chatrequest.RequestChatLauncher
import app.result2.Success
import backend.BackendStandIn
import com.calvavo.home.chatrequests.ChatRequestViewModel
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import androidx.fragment.app.viewModels
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J3/J4/J8: a user opens the request sheet, picks a feeling and an issue, the request is created on
 * the backend stand-in and kept locally while a peer is searched for; cancelling it clears it.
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
    fun userCreatesThenCancelsARequest() {
        signIn("asking-device")
        val home = openHome(returning = true)
        home.viewModel.toggleChatRequest()
        waitFor { home.viewModel.currentState().isChatRequestVisible }
        val requests by home.viewModels<ChatRequestViewModel>()

        val state = requests.currentState()
        requests.setState(FeelingSelectedReducer(requests, state.feelings.first()!!))
        requests.moveToStep(ChatRequestStep.ISSUES)
        waitFor { requests.currentState().issues is Success }
        val issue = (requests.currentState().issues as Success).value.first()!!
        requests.setState(IssueSelectedReducer(requests, issue))
        requests.withState(RequestChatLauncher(requests))

        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest?.status == SessionStatus.Initiated }
        assertEquals(issue.displayName, home.viewModel.currentState().onGoingChatRequest?.tag)

        home.viewModel.withState(app.home.CancelRequestHandler(home.viewModel))
        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest == null }
    }
}
