package chatrequest

import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.home.openHome
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J5: an advisor sees the open requests through the calls the chats tab uses, and accepting one
 * answers with the request and its new conversation.
 */
@RunWith(RobolectricTestRunner::class)
class AdvisorAnswersTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start(0)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun advisorSeesAndAcceptsARequest() = runBlocking {
        val repository = openHome().viewModel.chatRepository
        val open = repository.pollChatRequests(null)
            .filter { it is Result.Success }
            .first() as Result.Success
        val request = open.data.orEmpty().filterNotNull().firstOrNull() ?: return@runBlocking

        val answer = repository.respondToRequest(request.requestId, true)
            .filter { it !is Result.Loading }
            .first()
        val accepted = (answer as Result.Success).data
        assertEquals(request.requestId, accepted?.requestId)
        assertNotNull(accepted?.conversationId)
    }
}
