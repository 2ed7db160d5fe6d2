/*
 * Runs the conversations tab against a local backend under Robolectric. One test logs an advisor
 * and a peer in over REST and GraphQL and stores the advisor as the app's user. It then shows
 * ConversationListFragment over MainActivity's nav host and accepts the peer's request from the
 * sheet. The other test checks that stopping and restarting the activity does not add coroutines
 * to the tab's view model scope. waitFor pumps the main looper until a condition holds, and why
 * supplies the tab's state for its failure message.
 */
package app.conversations

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.api.types.CreateChatRequestMutationInput
import androidx.databinding.DataBindingUtil
import app.graphql.CreateChatRequestMutation
import app.mapping.UserMapping
import app.network.Result as RestResult
import app.network2.ApiExecutor
import app.network2.NetworkModule
import app.network3.executeApiCall
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.datastore.models.BecomeAdvisorRequest
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import com.calvavo.datastore.models.ServerUser
import com.calvavo.datastore.notification.JMFirebaseMessagingService
import com.calvavo.home.conversations.ConversationListFragment
import com.calvavo.home.signIn
import androidx.databinding.ViewDataBinding
import app.binding.ProfileSummaryBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An advisor opens the chats tab, sees a peer's chat request in the sheet and accepts it there;
 * the request leaves the sheet once the backend has it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {
    /**
     * Started before each test and stopped after it, so each test talks to its own backend run.
     */
    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun start() {
        backend.start(0)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Gives waitFor's failure message its detail. It returns null until the accept test points it
     * at the tab's state once the tab is shown.
     */
    private var why: () -> Any? = { null }

    /**
     * Polls done for up to 10 seconds. Each round advances the paused main looper by 100 ms and
     * sleeps 20 ms so background threads can progress. It then throws with why() if done is still
     * false.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        check(done()) { "the chats tab did not get there: ${why()}" }
    }

    /**
     * Logs a device in through the unauthenticated REST createOrLoginUser call. The cast throws
     * unless the call returned RestResult.Success.
     */
    private fun login(deviceId: String): ServerUser = runBlocking {
        val api = NetworkModule.apiService(NetworkModule.retrofit(context, NetworkModule.okHttpClient()))
        (executeApiCall { api.createOrLoginUser(CreateOrLoginUserRequest(deviceId)) } as RestResult.Success).data
    }

    /**
     * Wraps the app's usual OkHttp client so every request carries the user's access token as a
     * bearer Authorization header.
     */
    private fun client(user: ServerUser) = NetworkModule.okHttpClient().newBuilder().addInterceptor {
        it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${user.accessToken}").build())
    }.build()

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun advisorAcceptsARequestFromTheTab() {
        // The advisor is the app's user (stored as onboarding stores it); a peer asks for a chat.
        val advisor = login("advisor-device")
        // Makes the advisor an advisor at the backend with no tags, failing the test if the call
        // does not succeed.
        runBlocking {
            val rest = NetworkModule.apiService(NetworkModule.retrofit(context, client(advisor)))
            check(executeApiCall { rest.becomeAdvisor(advisor.userId, BecomeAdvisorRequest(tags = emptyList())) } is RestResult.Success)
        }
        // The service is built and created only to reach its userProvider.
        val services = Robolectric.buildService(JMFirebaseMessagingService::class.java).create().get()
        // storeUser runs on the IO dispatcher while waitFor pumps the main looper, so any work it
        // posts there can still run. getCompleted then rethrows any failure of the store.
        val stored = GlobalScope.async(Dispatchers.IO) { services.userProvider.storeUser(UserMapping.toUser(login("advisor-device"))) }
        waitFor { stored.isCompleted }
        stored.getCompleted()
        val peer = login("peer-device")
        runBlocking {
            val rest = NetworkModule.apiService(NetworkModule.retrofit(context, client(peer)))
            // The peer's chat request uses the first tag the backend lists.
            val tag = (executeApiCall { rest.getTags() } as RestResult.Success).data.first()
            val graph = NetworkModule.apolloClient(context, client(peer))
            check(ApiExecutor.execute { graph.mutation(CreateChatRequestMutation(CreateChatRequestMutationInput(tag.id, "feeling low"))).execute() } is Result.Success)
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Home puts the tab in its own container; here it goes over the nav host.
        val tab = ConversationListFragment()
        // commitNow attaches the tab at once, so its view model and request sheet exist for the
        // lines below.
        activity.supportFragmentManager.beginTransaction().add(host.id, tab).commitNow()

        why = { tab.viewModel.currentState().let { "advisor=${it.shouldShowAdvisorTab} requests=${it.availableChatRequests} advisorChats=${it.advisorConversationDetailsList}" } }
        val requests = tab.chatRequestBottomSheet.adminSheetBinding.recyclerView
        // Returns the first laid-out row of the request sheet whose binding is a
        // ProfileSummaryBinding. It returns null until the adapter has bound one.
        fun requestRow(): ProfileSummaryBinding? = (0 until requests.childCount)
            .map { DataBindingUtil.getBinding<ViewDataBinding>(requests.getChildAt(it)) }.filterIsInstance<ProfileSummaryBinding>().firstOrNull()
        waitFor { requestRow() != null }
        // Clicks the row's primary button, the accept action in this flow.
        requestRow()!!.primaryButton.performClick()

        // The stand-in takes the answer: the tab's next poll no longer has the request.
        waitFor { (tab.viewModel.currentState().availableChatRequests as? Result.Success)?.data?.isEmpty() == true }
        // Read again after the wait so a non-Success state fails with a cast error rather than a
        // timeout.
        assertEquals(0, (tab.viewModel.currentState().availableChatRequests as Result.Success).data.size)
    }

    @Test
    fun returningToTheTabKeepsOneConversationsCollector() {
        // Signs in device returning-device before the activity is built.
        signIn("returning-device")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tab = ConversationListFragment()
        app.get().supportFragmentManager.beginTransaction().add(host.id, tab).commitNow()
        // Counts the active child jobs of the view model scope, which includes each running
        // collector.
        fun liveCoroutines() = tab.viewModel.viewModelScope.coroutineContext.job.children.count { it.isActive }

        // The user leaves the app from the tab and comes back, twice; counted as the tab starts again.
        app.pause().stop().restart().start().resume()
        // The count after the first return is the baseline. If a second pause-stop-restart cycle
        // started another collector without ending the old one, the count would rise.
        val afterOneReturn = liveCoroutines()
        app.pause().stop().restart().start().resume()
        assertEquals(afterOneReturn, liveCoroutines())
    }
}
