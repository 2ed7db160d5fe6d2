package com.calvavo.inspire

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.channel.posts.InspirePostItem
import app.inspire.loginInspireUser
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import inspire.InspirePostData
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import app.inspire.fetchCreatePostChannels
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
 * The inspire feed as home shows it (the bot's inspire action puts it in home's container):
 * another user's published post is in the "all" tab and in the list, and a reaction from its row
 * is counted at once and by the server.
 */
@RunWith(RobolectricTestRunner::class)
class InspireFeedTest {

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
    fun anotherUsersPostIsShownAndReactedTo() {
        val author = runBlocking { loginInspireUser(context, "device-feed-author") }
        runBlocking {
            val channel = author.dataSource.fetchCreatePostChannels().toList().last().data!!.first()
            author.dataSource.postInspireData(InspirePostData("author", "sunrise", arrayOf(channel.id!!)))
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = InspireFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, feed).commitNow()
        val loggedIn = feed.viewModel.viewModelScope.async(Dispatchers.IO) { feed.viewModel.inspireApi.createOrLogin("device-feed-reader") }
        idleUntil { loggedIn.isCompleted }

        // Pull to refresh: the feed's first page again.
        feed.viewModel.fetchPosts()
        idleUntil { feed.viewModel.currentState().filteredPostsByChannel["all"].orEmpty().isNotEmpty() }
        val post = feed.viewModel.currentState().filteredPostsByChannel["all"]!!.single().widgetData as InspirePostWidgetData
        assertEquals("sunrise", post.body.content)

        feed.viewModel.setState { copy(selectedChannelId = "all") }
        idleUntil { feed.headerAdapter.itemCount > 0 && feed.headerAdapter.getItem(0) is InspirePostItem }
        val row = feed.headerAdapter.getItem(0) as InspirePostItem

        // The row's reaction handler: the count goes up at once and stays up when the server agrees.
        val action = post.footer!!.actions!!.first()
        row.onReactionClick(post, action.apiEndPoint!!, action.name!!)
        idleUntil {
            val shown = feed.viewModel.currentState().filteredPostsByChannel["all"]!!.single().widgetData as InspirePostWidgetData
            shown.footer!!.actions!!.single { it.name == action.name }.isSelected
        }
        val shown = feed.viewModel.currentState().filteredPostsByChannel["all"]!!.single().widgetData as InspirePostWidgetData
        assertTrue(shown.footer!!.actions!!.single { it.name == action.name }.count == (action.count ?: 0) + 1)
    }
}
