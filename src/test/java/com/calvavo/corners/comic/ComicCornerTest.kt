package com.calvavo.corners.comic

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J3: the comic corner shows the backend's stories, one segment of the progress bar per story; a
 * tap on the next zone (or a segment running out) moves the pager to the next story.
 */
@RunWith(RobolectricTestRunner::class)
class ComicCornerTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start(0)
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun storiesAdvanceWithTheSegmentedBar() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jm://corners/comic")))
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val comic = host.childFragmentManager.primaryNavigationFragment as ComicCornerFragment

        val deadline = System.currentTimeMillis() + 10_000
        while (comic.viewModel.currentState().comicCornerStoriesNR !is Result.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val stories = (comic.viewModel.currentState().comicCornerStoriesNR as Result.Success).data
        assertTrue(stories.size > 1)
        assertEquals(stories.size, comic.adapter.itemCount)

        val binding = comic.binding!!
        assertEquals(0, binding.viewPager.currentItem)
        binding.storiesProgressView.next()
        shadowOf(Looper.getMainLooper()).idle()
        // The bar's running segment may have ended by itself too: the looper's clock moved on while the stories loaded.
        assertTrue(binding.viewPager.currentItem >= 1)
        assertEquals(binding.viewPager.currentItem, comic.viewModel.currentState().storyIndex)
    }
}
