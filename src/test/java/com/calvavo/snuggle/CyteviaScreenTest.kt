package com.calvavo.snuggle

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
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
 * J9: the bot screen shows the corners grid, then (after the mantra) the bot's messages and its
 * answers as chips; tapping a chip answers the bot, which goes on with the next node of its tree.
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
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun chipsAnswerTheBot() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jm://cytevia")))
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val bot = host.childFragmentManager.primaryNavigationFragment as CyteviaFragment

        assertEquals(4, bot.groupAdapter.itemCount)

        idleUntil { bot.binding.responsesContainer.childCount == 3 }
        assertEquals(View.VISIBLE, bot.binding.messageList.visibility)
        assertEquals(3, bot.binding.responsesContainer.childCount)
        val before = bot.viewModel.currentState().topics.size

        bot.binding.responsesContainer.getChildAt(0).performClick()
        idleUntil { bot.viewModel.currentState().topics.size > before + 1 }

        val texts = bot.viewModel.currentState().topics.map { it.message }
        assertTrue(texts.contains("Good"))
        assertEquals("What would help you now?", texts.last())
    }
}
