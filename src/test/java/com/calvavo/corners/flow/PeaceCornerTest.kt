/*
 * Opens the peace corner through a deep link into the activity, against a BackendStandIn started
 * for each test. The test picks the first of the five feelings on the mood screen and waits for
 * navigation to the flow corner. It then checks the flow's arguments and the screens loaded for
 * that mood, read from both fragments' view-model state. Navigation is awaited by advancing the
 * main looper's clock in steps, because the pick leads to a backend load before the flow opens.
 */
package com.calvavo.corners.flow

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.TitleBinding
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
 * The peace corner opens on the mood pick with the five feelings; picking one loads the peace
 * screens for that mood from the backend (the mood's own screen among them) and opens the guided
 * screens on the first of them.
 */
@RunWith(RobolectricTestRunner::class)
class PeaceCornerTest {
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
    fun moodPickOpensTheGuidedScreens() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // newIntent hands the deep link to the already set-up activity. Idling the looper then
        // runs the navigation it triggers.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jm://corners/mood?cornerType=PEACE")))
        shadowOf(Looper.getMainLooper()).idle()

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast fails if the mood pick is not the screen on show.
        val mood = host.childFragmentManager.primaryNavigationFragment as FlowCornerMoodFragment
        val binding = DataBindingUtil.getBinding<TitleBinding>(mood.requireView())!!
        assertEquals(5, binding.moodOptions.childCount)

        // This picks the first feeling; 696 reads the same index for its name.
        binding.moodOptions.getChildAt(0).performClick()
        // The loop advances the looper's clock 100 ms at a time and sleeps 20 ms between steps so
        // background work can finish. It ends at the flow corner or after ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.flowCornerFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        assertEquals(R.id.flowCornerFragment, host.navController.currentDestination?.id)
        val flow = host.childFragmentManager.primaryNavigationFragment as FlowCornerFragment
        assertEquals("PEACE", flow.navArgs.cornerType)
        val picked = mood.viewModel.currentState().feelings[0].name.lowercase()
        val texts = flow.viewModel.currentState().flowCornerDataList.map { it.textData.description1?.text.orEmpty() }
        // At least one loaded screen's first description must begin with the picked feeling's name
        // in lower case, followed by a space. The failure message lists every description.
        assertTrue(texts.toString(), texts.any { it.startsWith("$picked ") })
        // The second description's size key (A_16) gives its size in sp.
        assertEquals(16, flow.viewModel.currentState().flowCornerDataList.first().textData.description2!!.size)
    }
}
