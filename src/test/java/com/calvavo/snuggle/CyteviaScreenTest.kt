package com.calvavo.snuggle

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.cytevia.ToolbarExpandedStateUpdater
import app.databinding.CollapsedCornerBinding
import app.ui.binding2.TitleBinding
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.corners.flow.FlowCornerFragment
import com.calvavo.corners.flow.FlowCornerMoodFragment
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
 * The bot screen shows the corners grid, then (after the mantra) the bot's messages and its
 * answers as chips; tapping a chip answers the bot, which goes on with the next node of its tree.
 * The grid's tiles show each corner's icon and title; a tile opens its corner.
 */
@RunWith(RobolectricTestRunner::class)
class CyteviaScreenTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start(0)
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Advancing the paused Robolectric main looper by 200 ms runs posted and delayed
            // messages due in that span. The short sleep gives background threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Set by `openBot`; the corner test reads the current fragment and nav controller through it,
     * so `openBot` must run first.
     */
    private lateinit var host: NavHostFragment

    private fun openBot(): CyteviaFragment {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // `newIntent` hands the link to the already started activity, as a second launch would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jm://cytevia")))
        shadowOf(Looper.getMainLooper()).idle()
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as CyteviaFragment
    }

    @Test
    fun chipsAnswerTheBot() {
        val bot = openBot()

        // Four items right after opening; the toolbar test below expects five once the toolbar has
        // been expanded.
        assertEquals(4, bot.groupAdapter.itemCount)

        // Waits for three answer chips, which the bot test names as Good, Okay and Not great.
        idleUntil { bot.binding.responsesContainer.childCount == 3 }
        assertEquals(View.VISIBLE, bot.binding.messageList.visibility)
        assertEquals(3, bot.binding.responsesContainer.childCount)
        // Taken before the click so the wait below sees both the user's answer and the bot's
        // reply: the size must pass `before + 1`, not just grow by one.
        val before = bot.viewModel.currentState().topics.size

        bot.binding.responsesContainer.getChildAt(0).performClick()
        idleUntil { bot.viewModel.currentState().topics.size > before + 1 }

        val texts = bot.viewModel.currentState().topics.map { it.message }
        assertTrue(texts.contains("Good"))
        assertEquals("What would help you now?", texts.last())
    }

    @Test
    fun aCornerTileOpensItsMoodPickAndTheMoodsOwnScreen() {
        val bot = openBot()
        bot.binding.cornersButton.performClick()
        // Tapping the corners button lays out four tiles in the grid.
        idleUntil { bot.binding.cornersRecyclerView.childCount == 4 }

        val grid = bot.binding.cornersRecyclerView
        assertEquals(View.VISIBLE, grid.visibility)
        // Each tile's data binding is looked up from its view; the `!!` fails the test if a tile
        // was not inflated through data binding.
        val titles = (0 until 4).map { DataBindingUtil.getBinding<CollapsedCornerBinding>(grid.getChildAt(it))!! }.map {
            assertTrue(it.root.height > 0)
            assertTrue(it.icon.drawable != null)
            it.title.text.toString()
        }
        val res = bot.resources
        assertEquals(listOf(R.string.mcorner_morning_title, R.string.mcorner_sounds_title, R.string.mcorner_comic_title,
            R.string.mcorner_peace_title).map { res.getString(it) }, titles)

        // The first tile is the morning corner, so the mood pick opens with `cornerType` MORNING.
        grid.getChildAt(0).performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is FlowCornerMoodFragment }
        val mood = host.childFragmentManager.primaryNavigationFragment as FlowCornerMoodFragment
        assertEquals("MORNING", mood.navArgs.cornerType)
        val options = DataBindingUtil.getBinding<TitleBinding>(mood.requireView())!!.moodOptions
        idleUntil { options.childCount == 5 }
        options.getChildAt(2).performClick()
        // The picked feeling's lowercased name is the prefix, followed by a space, that the flow
        // screen's text is checked against below.
        val picked = mood.viewModel.currentState().feelings[2].name.lowercase()

        idleUntil { host.navController.currentDestination?.id == R.id.flowCornerFragment }
        assertEquals(R.id.flowCornerFragment, host.navController.currentDestination?.id)
        val flow = host.childFragmentManager.primaryNavigationFragment as FlowCornerFragment
        assertEquals("MORNING", flow.navArgs.cornerType)
        // The general screens, then the one the backend keeps for the picked mood.
        val texts = flow.viewModel.currentState().flowCornerDataList.map { it.textData.description1?.text.orEmpty() }
        // `texts.toString()` is the failure message, so a failed check lists every description
        // shown.
        assertTrue(texts.toString(), texts.any { it.startsWith("$picked ") })
    }

    /** The toolbar expanded, collapsed and expanded again shows the five corner tiles once. */
    @Test
    fun expandedToolbarShowsTheFiveTilesOnce() {
        val bot = openBot()
        // Each step waits until the state holds the flag, then idles 200 ms more so the adapter's
        // updates land before the next toggle.
        listOf(true, false, true).forEach { expanded ->
            bot.viewModel.setState(ToolbarExpandedStateUpdater(expanded))
            idleUntil { bot.viewModel.currentState().isToolbarExpanded == expanded }
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        }
        assertEquals(5, bot.groupAdapter.itemCount)
    }
}
