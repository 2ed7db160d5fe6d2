package com.calvavo.corners.comic

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ReactionsBinding
import app.ui.binding2.StoryBinding
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The comic corner shows the backend's stories, one segment of the progress bar per story; a
 * tap on the next zone (or a segment running out) moves the pager to the next story, a tap on the
 * back zone to the one before; a reaction on a story is recorded by the backend and toasted.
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

    private fun openComic(): ComicCornerFragment {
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
        return comic
    }

    /** The story page the pager shows. */
    /**
     * The comic back on its first story (the bar may have moved on by itself while the stories loaded),
     * and the bar held, so that only the test moves the pager while it waits for pages.
     */
    private fun openComicAtFirstStory(): ComicCornerFragment {
        val comic = openComic()
        val pager = comic.binding!!.viewPager
        val bar = comic.binding!!.storiesProgressView
        repeat(pager.currentItem) { bar.previous() }
        bar.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        return comic
    }

    private fun shownStory(comic: ComicCornerFragment): StoryBinding {
        val pages = comic.binding!!.viewPager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(comic.binding!!.viewPager.currentItem) != null }
        return DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(comic.binding!!.viewPager.currentItem)!!.itemView)!!
    }

    /** A short tap on the page at ([x], its middle height), given to the page as the window gives it. */
    private fun tap(page: View, x: Float) {
        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, page.height / 2f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, page.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun storiesAdvanceWithTheSegmentedBar() {
        val comic = openComic()
        val stories = (comic.viewModel.currentState().comicCornerStoriesNR as Result.Success).data
        assertTrue(stories.size > 1)
        assertEquals(stories.size, comic.adapter.itemCount)

        val binding = comic.binding!!
        assertEquals(0, binding.viewPager.currentItem)
        binding.storiesProgressView.next()
        shadowOf(Looper.getMainLooper()).idle()
        // The bar's running segment may have ended by itself too: the looper's clock moved on while the stories loaded.
        assertTrue(binding.viewPager.currentItem >= 1)
        // The state reduces off the main thread, just after the pager moves.
        waitFor { binding.viewPager.currentItem == comic.viewModel.currentState().storyIndex }
    }

    @Test
    fun theStorysTwoZonesMoveBackAndOn() {
        val comic = openComicAtFirstStory()
        val pager = comic.binding!!.viewPager
        val bar = comic.binding!!.storiesProgressView

        val story = shownStory(comic)
        val page = story.root
        // The page fills the pager, which fills the screen; one zone on each side, each the page's full height.
        assertEquals(comic.requireView().height, page.height)
        assertEquals(page.height, story.headerRoot.height)
        assertEquals(page.height, story.divider.height)
        assertEquals(0, story.headerRoot.left)
        assertEquals(page.width, story.divider.right)

        // Each tap is measured from the page shown just before it, with the bar held again. The zones move the
        // bar and the pager follows it: in whole-suite runs the bar's segment was already one ahead of the page
        // (the looper's clock turned while the stories loaded), so a tap may move on by more than one page.
        bar.pause()
        val first = pager.currentItem
        tap(page, page.width - 10f)
        assertTrue(pager.currentItem > first)
        val next = shownStory(comic).root
        bar.pause()
        val second = pager.currentItem
        tap(next, 10f)
        assertTrue(pager.currentItem < second)
        waitFor { pager.currentItem == comic.viewModel.currentState().storyIndex }
    }

    @Test
    fun aPressTakenByTheParentLetsTheStoriesRunOn() {
        val comic = openComicAtFirstStory()
        val pager = comic.binding!!.viewPager
        val bar = comic.binding!!.storiesProgressView
        val header = shownStory(comic).headerRoot
        bar.pause()
        assertEquals(0, pager.currentItem)

        // A press that turns into a swipe: the parent takes the gesture and the page gets a cancel.
        val now = SystemClock.uptimeMillis()
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        header.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        assertTrue(pager.currentItem >= 1)
    }

    @Test
    fun aHugOnAStoryIsRecordedAndToasted() {
        val person = signIn("comic-device")
        val comic = openComic()
        comic.binding!!.storiesProgressView.pause()
        val reactions = shownStory(comic).layoutReactions as ReactionsBinding

        // The fourth reaction of the row, the hug.
        reactions.clapButton.performClick()
        waitFor(10_000) { comic.viewModel.currentState().reactionResponse != null }
        shadowOf(Looper.getMainLooper()).idle()
        val answer = comic.viewModel.currentState().reactionResponse!!
        assertTrue(answer, answer.startsWith("hug"))
        assertEquals(answer, ShadowToast.getTextOfLatestToast())

        // The stand-in's own state, asked afresh as the signed-in person.
        val query = Gson().toJson(mapOf("query" to "{ comicCornerPosts(first: 5) { edges { node { id reactions } } } }"))
        val body = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "graphql")
            .header("Authorization", "Bearer ${person.user.accessToken}")
            .post(query.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val edges = ((Gson().fromJson(body, Map::class.java)["data"] as Map<*, *>)["comicCornerPosts"] as Map<*, *>)["edges"] as List<*>
        val mine = edges.map { Gson().fromJson(((it as Map<*, *>)["node"] as Map<*, *>)["reactions"] as String, Map::class.java)["you"] }
        assertEquals(listOf("hug"), mine.filterNotNull())
    }
}
