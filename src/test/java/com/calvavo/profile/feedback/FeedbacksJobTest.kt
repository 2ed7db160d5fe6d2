package com.calvavo.profile.feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import app.binding3.AbstractFeedbackBinding
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.MediaStoreStandIn
import wallet.SmileFixture

/** The feedback the user received is loaded from the server, listed and shared as an image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the share draws the feedback card into an image
class FeedbacksJobTest {
    /**
     * One backend for the class, started before any test's app. Each test signs in with a
     * different device id.
     */
    companion object {
        /** Started before the app: the app reads the backend address once, when it starts. */
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }


    @Test
    fun receivedFeedbackIsListed() {
        val activity = signedInApp("device-feedbacks-1")
        activity.open("jm://feedbacksList")
        val screen = activity.awaitDestination(R.id.feedbacksFragment) as FeedbacksFragment
        // The load is asynchronous, so the test polls until it succeeds rather than reading the
        // state straight away.
        awaitThat { screen.viewModel.currentState().feedbacks is Result.Success }
        val state = screen.viewModel.currentState()
        assertTrue(state.feedbacks is Result.Success)
        // A new user has received none: the list says so instead of loading for ever.
        assertTrue(state.isEmpty == state.feedbackItems.isEmpty())
        val binding = screen.binding as AbstractFeedbackBinding
        // The views follow the state later, so the test waits for both the empty-state title and
        // the hidden header before asserting them.
        awaitThat { binding.titleText.visibility == View.VISIBLE && binding.header.root.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        assertEquals(View.VISIBLE, binding.subtitleText.visibility)
        assertEquals(View.VISIBLE, binding.icon.visibility)
        assertEquals(View.GONE, binding.header.root.visibility)
    }

    @Test
    fun receivedFeedbackIsSharedAsAnImage() {
        // Two smiles from different peers, both sent before the app starts, so the list's first
        // load already has two feedbacks.
        SmileFixture(backend).spreadSmile("device-feedbacks-2", "peer-1-of-feedbacks-2")
        SmileFixture(backend).spreadSmile("device-feedbacks-2", "peer-2-of-feedbacks-2")
        val activity = signedInApp("device-feedbacks-2")
        activity.open("jm://feedbacksList")
        val screen = activity.awaitDestination(R.id.feedbacksFragment) as FeedbacksFragment
        val list = (screen.binding as AbstractFeedbackBinding).recyclerView
        // Both feedbacks are rows on one screen.
        awaitThat { list.childCount > 1 }
        // childCount counts the rows laid out, so exactly 2 also shows that no other row is
        // listed.
        assertEquals(2, list.childCount)
        // No empty-state views or loader over the list.
        val binding = screen.binding as AbstractFeedbackBinding
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(View.GONE, binding.subtitleText.visibility)
        assertEquals(View.GONE, binding.icon.visibility)
        assertEquals(View.GONE, binding.header.root.visibility)
        // Installed right before the tap that shares.
        MediaStoreStandIn.install()
        list.getChildAt(0).findViewById<android.view.View>(R.id.rlShareBtn).performClick()
        // The started intent is the chooser. The image share sits in its EXTRA_INTENT, with the
        // image's uri as EXTRA_STREAM.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertNotNull(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
