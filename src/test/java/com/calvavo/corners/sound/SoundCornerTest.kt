package com.calvavo.corners.sound

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.media.PlayerHolder
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.home.signIn
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sound corner lists the backend's sound posts as cards, and each card's player is given
 * the post's media file served by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SoundCornerTest {
    /**
     * JUnit makes a new test instance per test method, so each test has its own backend, started
     * in start and stopped in stop.
     */
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start(0)
        // The players of an earlier test's cards stay in the holder (it lives as long as the process).
        PlayerHolder.playersById.clear()
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun cardsPlayTheStandInsMedia() {
        // setup() runs the activity up to resumed first, and newIntent then hands it the deep link
        // as a running activity would receive it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jm://corners/sound")))
        // Runs the queued main-looper work so that the navigation to the sound corner has happened
        // before the nav host is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the destination now shown; the cast throws if the
        // link landed elsewhere.
        val sound = host.childFragmentManager.primaryNavigationFragment as SoundCornerFragment

        // Poll for at most 10 s: idleFor moves Robolectric's clock 100 ms and runs due main-thread
        // work, and the real 20 ms sleep gives background loading time to answer.
        val deadline = System.currentTimeMillis() + 10_000
        while (sound.viewModel.currentState().soundCornerResource !is Result.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Nothing checks the loop's outcome, so a list that is still loading or failed after 10 s
        // ends the test here with a ClassCastException.
        val sounds = (sound.viewModel.currentState().soundCornerResource as Result.Success).data
        assertTrue(sounds.isNotEmpty())
        // The list lays out its cards on the next frames.
        val laidOut = System.currentTimeMillis() + 10_000
        // The test treats key 0 as the player of the first card, which is only registered once
        // that card is bound.
        while (PlayerHolder.playersById[0] == null && System.currentTimeMillis() < laidOut) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // One card per post: the adapter count must equal the loaded list's size.
        assertEquals(sounds.size, sound.soundAdapter.itemCount)

        val player = PlayerHolder.playersById[0]!!
        val uri = player.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertEquals(sounds[0].playbackUrl, uri)
        // The URL has to point at this test's backend, not only match the post's field.
        assertTrue(uri.startsWith(backend.baseUrl()))
    }

    @Test
    fun aReactionOnACardIsRecordedByTheStandIn() {
        // The returned person holds the access token that the direct query below sends, so the
        // answer shows this person's own reaction.
        val person = signIn("sound-device")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jm://corners/sound")))
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val sound = host.childFragmentManager.primaryNavigationFragment as SoundCornerFragment
        // The fragment's root view was inflated through data binding; getBinding returns null
        // otherwise and the !! throws.
        val recycler = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.RecyclerBinding>(sound.requireView())!!.recyclerView
        // findViewHolderForAdapterPosition stays null until the list has laid out position 0.
        waitUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        val card = recycler.findViewHolderForAdapterPosition(0) as app.sound.ui.SoundListAdapter.SoundViewHolder
        // The first card is bound to the first post of the loaded list, so its id identifies the
        // post that gets the reaction.
        val soundId = (sound.viewModel.currentState().soundCornerResource as Result.Success).data[0].id

        card.binding.reactions.inspireButton.performClick()
        // Leaving Loading covers both outcomes; the next assertion then fails on an error, and
        // also if the 10 s ran out while still loading.
        waitUntil { sound.viewModel.currentState().submitReactionResource !is Result.Loading }
        assertTrue(sound.viewModel.currentState().submitReactionResource is Result.Success)

        // The stand-in's own state, asked afresh as the signed-in person.
        val query = Gson().toJson(mapOf("query" to "{ soundCornerPosts { edges { node { id reactions { you } } } } }"))
        // A blocking POST to the backend's graphql path, sent with the person's Bearer token, so
        // that `reactions { you }` answers for this person.
        val answer = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "graphql")
            .header("Authorization", "Bearer ${person.user.accessToken}")
            .post(query.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        assertNotNull(answer)
        // Gson reads untyped JSON into nested maps and lists, so the path data → soundCornerPosts
        // → edges is walked with casts.
        val edges = ((Gson().fromJson(answer, Map::class.java)["data"] as Map<*, *>)["soundCornerPosts"] as Map<*, *>)["edges"] as List<*>
        // single throws if the post is missing or appears twice, so exactly one node must carry
        // the reacted post's id.
        val node = edges.map { (it as Map<*, *>)["node"] as Map<*, *> }.single { it["id"] == soundId }
        assertEquals("inspire", (node["reactions"] as Map<*, *>)["you"])
    }

    /**
     * Same polling as above with a 10 s deadline, but it does not fail on timeout; the caller's
     * next cast or assertion does.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }
}
