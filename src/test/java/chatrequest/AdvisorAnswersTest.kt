package chatrequest

import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.home.Person
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An advisor sees the open requests through the calls the chats tab uses, and accepting one
 * answers with the request and its new conversation.
 */
@RunWith(RobolectricTestRunner::class)
class AdvisorAnswersTest {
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
    fun advisorSeesAndAcceptsARequest() = runBlocking {
        signIn("advisor-device")
        val repository = openHome(returning = true).viewModel.chatRepository
        val asked = Person("peer-device").asksForAChat()

        val open = repository.pollChatRequests(null)
            .filter { it is Result.Success }
            .first() as Result.Success
        val request = open.data.orEmpty().filterNotNull().single { it.requestId == asked }

        val answer = repository.respondToRequest(request.requestId, true)
            .filter { it !is Result.Loading }
            .first()
        assertTrue("$answer ${(answer as? Result.Failure)?.errorResponse}", answer is Result.Success)
        val accepted = (answer as Result.Success).data
        assertEquals(asked, accepted?.requestId)
        assertNotNull(accepted?.conversationId)
    }
}
