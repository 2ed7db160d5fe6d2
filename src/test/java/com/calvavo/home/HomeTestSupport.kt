package com.calvavo.home

import android.content.Context
import android.content.Intent
import app.mapping.UserMapping
import app.network.Result as RestResult
import app.network2.NetworkModule
import app.network2.ApiExecutor
import app.api.types.CreateChatRequestMutationInput
import app.graphql.CreateChatRequestMutation
import app.ui.route.Result
import com.calvavo.datastore.models.BecomeAdvisorRequest
import com.calvavo.datastore.models.ServerUser
import app.network3.executeApiCall
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import com.calvavo.datastore.notification.JMFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.calvavo.MainActivity
import com.calvavo.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Opens the app as a jm:// link does and returns the home screen it lands on. A [returning] user has
 * seen the first-run chat request already, so home does not open it by itself.
 */
fun openHome(link: String = "jm://home", returning: Boolean = false): HomeFragment {
    if (returning) {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("calvavo_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("user_onboarding__raltedex_popup", true).commit()
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    waitFor { host.childFragmentManager.primaryNavigationFragment is HomeFragment }
    return host.childFragmentManager.primaryNavigationFragment as HomeFragment
}

/** The state stores reduce off the main thread: lets the main looper run until [done] holds. */
fun waitFor(millis: Long = 5000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    check(done()) { "the screen did not get there in $millis ms" }
}

/** A person on their own device, signed in to the backend stand-in, with their own REST and GraphQL clients. */
class Person(deviceId: String) {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    val user: ServerUser = runBlocking {
        val api = NetworkModule.apiService(NetworkModule.retrofit(context, NetworkModule.okHttpClient()))
        (executeApiCall { api.createOrLoginUser(CreateOrLoginUserRequest(deviceId)) } as RestResult.Success).data
    }
    private val client = NetworkModule.okHttpClient().newBuilder().addInterceptor {
        it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${user.accessToken}").build())
    }.build()
    val rest = NetworkModule.apiService(NetworkModule.retrofit(context, client))
    val graph = NetworkModule.apolloClient(context, client)

    /** Asks for a chat about the first topic; returns the request id. */
    fun asksForAChat(): String = runBlocking {
        val tag = (executeApiCall { rest.getTags() } as RestResult.Success).data.first()
        val created = ApiExecutor.execute {
            graph.mutation(CreateChatRequestMutation(CreateChatRequestMutationInput(tag.id, "feeling low"))).execute()
        }
        (created as Result.Success).data.createChatRequest!!.data!!.chatRequestDetails.id
    }

    /** Offers to listen (becomes an advisor), so chat requests are sent to this person. */
    fun becomesAnAdvisor() = runBlocking {
        check(executeApiCall { rest.becomeAdvisor(user.userId, BecomeAdvisorRequest(tags = emptyList())) } is RestResult.Success)
    }
}

@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
/** Signs [deviceId] in on this device, as onboarding does: stored through the app's user provider. */
fun signIn(deviceId: String): Person = Person(deviceId).also { person ->
    val services = Robolectric.buildService(JMFirebaseMessagingService::class.java).create().get()
    // Off the main thread: the store answers through the main looper, which waitFor keeps running.
    val stored = GlobalScope.async(Dispatchers.IO) { services.userProvider.storeUser(UserMapping.toUser(person.user)) }
    waitFor { stored.isCompleted }
    stored.getCompleted()
}
