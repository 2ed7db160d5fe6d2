package chatrequest

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.adapter.enums.ScalarAdapterProvider
import app.chat.state.SessionStatus
import backend.BackendStandIn
import com.calvavo.datastore.chat.chatrequest.ChatRequestStatusSyncService
import com.calvavo.home.HomeFragment
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The timeout: the sync service of a pending request that no peer answers polls the backend until its cache
 * expiry (5 minutes), then marks the request failed and stops; home shows the request failed.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRequestSyncTimeoutTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @org.junit.BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic @org.junit.AfterClass
        fun stop() = backend.stop()
    }

    /** The service's coroutines on a test clock; [polls] counts the poll loop's waits (one after each poll). */
    @OptIn(InternalCoroutinesApi::class)
    private class ServiceClock(val test: TestDispatcher = StandardTestDispatcher()) : CoroutineDispatcher(), Delay by test, ScalarAdapterProvider {
        val polls = AtomicInteger()
        override fun adapter() = this
        override fun dispatch(context: CoroutineContext, block: Runnable) = test.dispatch(context, block)
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            if (timeMillis == Timeouts.responseTimeoutMillis) polls.incrementAndGet()
            test.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    /** Home of a signed-in user of [device] who asked for a chat, once the request waits; with its id. */
    private fun pendingRequest(device: String): Pair<HomeFragment, String> {
        signIn(deviceInCohort(device) { it == "ch0" })
        val home = openHome(returning = true)
        home.askForAChat()
        waitFor(10_000) { home.viewModel.currentState().onGoingChatRequest?.status == SessionStatus.Initiated }
        return home to home.viewModel.currentState().onGoingChatRequest!!.requestId
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun unansweredRequestFailsWhenTheSyncTimesOut() {
        val (home, requestId) = pendingRequest("waiting-device")

        // the service as the app starts it for the pending request, its coroutines on the test clock
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatRequestStatusSyncService::class.java).putExtra("KEY_REQUEST_ID", requestId)
        val controller = Robolectric.buildService(ChatRequestStatusSyncService::class.java, intent).create()
        val service = controller.get()
        val clock = ServiceClock().also { service.dispatchers = it }
        controller.startCommand(0, 1)
        val time = clock.test.scheduler
        val homeShowed = CopyOnWriteArrayList<SessionStatus?>()
        val recorder = GlobalScope.launch(Dispatchers.Unconfined) { home.viewModel.stateFlow.collect { homeShowed += it.onGoingChatRequest?.status } }
        // Each poll's answer comes in real time: the clock moves on only while the poll loop waits, so no poll
        // is under way when the timeout falls (1 ms in, the polls fall 1 ms after each 10 s mark).
        time.runCurrent()
        time.advanceTimeBy(1)
        var polled = 1
        while (true) {
            waitFor(10_000) { time.runCurrent(); clock.polls.get() >= polled }
            if (time.currentTime + Timeouts.responseTimeoutMillis >= Timeouts.cacheExpiryMillis) break
            time.advanceTimeBy(Timeouts.responseTimeoutMillis)
            polled++
        }
        // the backend was asked every 10 s through the 5 minutes
        assertEquals(Timeouts.cacheExpiryMillis / Timeouts.responseTimeoutMillis, polled.toLong())
        time.advanceTimeBy(Timeouts.cacheExpiryMillis - time.currentTime)
        waitFor(10_000) { time.runCurrent(); shadowOf(service).isStoppedBySelf }
        // Home shows the request failed; its refresh then reads the backend again, where the request still waits
        // (the stand-in times requests out after 15 minutes), so the failed state is recorded as it passes.
        waitFor(10_000) { SessionStatus.Failed in homeShowed }
        recorder.cancel()
    }

    /** A sync service that the system stops, not its own shutDown, leaves the request pending: its timeout no longer runs. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun stoppedServiceDoesNotFailTheRequest() {
        val (home, requestId) = pendingRequest("stopped-device")

        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatRequestStatusSyncService::class.java).putExtra("KEY_REQUEST_ID", requestId)
        val controller = Robolectric.buildService(ChatRequestStatusSyncService::class.java, intent).create()
        val clock = ServiceClock().also { controller.get().dispatchers = it }
        controller.startCommand(0, 1)
        val time = clock.test.scheduler
        waitFor(10_000) { time.runCurrent(); clock.polls.get() >= 1 }
        controller.destroy()
        val homeShowed = CopyOnWriteArrayList<SessionStatus?>()
        val recorder = GlobalScope.launch(Dispatchers.Unconfined) { home.viewModel.stateFlow.collect { homeShowed += it.onGoingChatRequest?.status } }
        time.advanceTimeBy(Timeouts.cacheExpiryMillis)
        val failed = runCatching { waitFor(3_000) { time.runCurrent(); SessionStatus.Failed in homeShowed } }
        recorder.cancel()
        assertTrue("the request was marked failed after its service stopped", failed.isFailure)
    }
}
