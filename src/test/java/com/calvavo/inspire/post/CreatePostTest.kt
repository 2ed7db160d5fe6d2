package com.calvavo.inspire.post

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.navigation.NavDeepLinkRequest
import com.calvavo.inspire.InspireViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.advisor.progress.TaggedClickListener
import app.channel.posts.SetCommentTextReducer
import app.inspire.getInspirePosts
import app.inspire.loginInspireUser
import app.result2.Success
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * J6: the create-post screen opened by its route; with text written and a channel picked, the
 * Post button's listener sends the post, the screen's state turns to success, and the post is in
 * the feed another user loads.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    companion object {
        private val backend = BackendStandIn()

        // Started before the app: its network clients take the backend's address when they are made.
        @JvmStatic
        @BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            backend.stop()
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    @Test
    fun thePostButtonSendsThePost() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The user is logged in (through the app's own user repository) before the screen opens.
        val login = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[InspireViewModel::class.java]
        val loggedIn = login.viewModelScope.async(Dispatchers.IO) { login.inspireApi.createOrLogin("device-create-post") }
        idleUntil { loggedIn.isCompleted }
        host.navController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("jm://inspirepost?img_uri=&channel_id=&content=")).build())
        idleUntil { host.childFragmentManager.fragments.any { it is InspirePostFragment } }
        val screen = host.childFragmentManager.fragments.single { it is InspirePostFragment } as InspirePostFragment

        idleUntil { screen.viewModel.currentState().createPostChannelsResource.data != null }
        val channel = screen.viewModel.currentState().createPostChannelsResource.data!!.first()

        screen.viewModel.createChannel(channel)
        screen.viewModel.setState(SetCommentTextReducer("a quiet morning"))
        screen.userInputText = "a quiet morning"
        screen.binding.setFlagTwo(true)
        idleUntil { screen.viewModel.currentState().createNewPostSelectedChannel == channel }

        TaggedClickListener(screen, screen.binding, 9).onClick(screen.binding.root)
        idleUntil { screen.viewModel.currentState().createNewPostResponse is Success }
        // A created post selects the "you" tab for the feed.
        assertEquals("you", screen.viewModel.currentState().selectedChannelId)

        val feed = runBlocking {
            loginInspireUser(context, "device-create-post-reader").dataSource.getInspirePosts(null).toList().last()
        }
        assertTrue(feed.data!!.second.any {
            it.type == WidgetType.WIDGET_POST && it.widgetData?.body?.content == "a quiet morning"
        })
    }
}
