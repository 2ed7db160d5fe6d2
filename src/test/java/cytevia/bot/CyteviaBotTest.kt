/*
 * Runs CyteviaBot directly on the application context with its own preferences file and reads its
 * flows with `first()` to get their current values. Each test calls `waitFor(0)` first, after
 * which the greeting is present. The first test follows a mood answer and then an offer; the
 * second plants a cut-off local tree file; the third waits twice.
 */
package cytevia.bot

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat3.ReceivedChatMessage
import com.calvavo.snugglesbot.CyteviaEvent
import cytevia.CyteviaResponse
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bot talks over its bundled tree: it greets and asks for the mood, the mood answer leads to
 * its offers, and the corners offer becomes home's ActionMCorners event carrying the mood.
 */
@RunWith(RobolectricTestRunner::class)
class CyteviaBotTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bot = CyteviaBot(context, context.getSharedPreferences("cytevia-test", Context.MODE_PRIVATE))

    /**
     * The current topic texts in order; topics hold the user's answers as well as the bot's
     * messages.
     */
    private fun texts() = runBlocking { bot.topics.first().map { it.message } }

    @Test
    fun conversationFollowsTheTreeAndAnOfferBecomesHomesEvent() = runBlocking {
        bot.waitFor(0)
        assertEquals(listOf("Hi, I am here for you.", "How are you feeling right now?"), texts())
        assertEquals(listOf("Good", "Okay", "Not great"), bot.responses.first().map { it.title })
        assertFalse(bot.loadingState.first())

        bot.submitResponse(CyteviaResponse("mood_good", "Good"))
        assertEquals("What would help you now?", texts().last())
        // Index 2 is the user's answer, right after the two greeting messages.
        assertEquals("Good", texts()[2])

        // Collection starts before the corners answer is submitted, so the collector is already
        // waiting when the event is sent.
        val event = async { bot.events.first() }
        bot.submitResponse(CyteviaResponse("help_corners", "Corners"))
        val corners = event.await()
        assertEquals(CyteviaEvent.ActionMCorners, corners)
        // The mood answered earlier travels in the event's session metadata.
        assertEquals("good", corners.cyteviaSessionMetaData?.userMoodId)
    }

    @Test
    fun aTruncatedLocalTreeFallsBackToTheBundledOne() = runBlocking {
        val local = File(context.filesDir, "cytevia_local.json")
        // The JSON stops mid-object, so it cannot be parsed.
        local.writeText("{\"version\": 2, \"startNodeId\": ")
        try {
            bot.waitFor(0)
            assertEquals(listOf("Hi, I am here for you.", "How are you feeling right now?"), texts())
        } finally {
            // Deleted in `finally`, so a failed check still leaves no broken tree for later tests.
            local.delete()
        }
    }

    @Test
    fun startsOnceHoweverOftenItWaits() = runBlocking {
        bot.waitFor(0)
        bot.waitFor(0)
        // Exactly the two greeting messages, though `waitFor` ran twice.
        assertEquals(2, bot.topics.first().count { it is ReceivedChatMessage })
    }
}
