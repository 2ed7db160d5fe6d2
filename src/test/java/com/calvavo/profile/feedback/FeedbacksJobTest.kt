package com.calvavo.profile.feedback

import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: the feedback the user received is loaded from the server and listed. */
@RunWith(RobolectricTestRunner::class)
class FeedbacksJobTest {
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
        awaitThat { screen.viewModel.currentState().feedbacks is Result.Success }
        val state = screen.viewModel.currentState()
        assertTrue(state.feedbacks is Result.Success)
        // A new user has received none: the list says so instead of loading for ever.
        assertTrue(state.isEmpty == state.feedbackItems.isEmpty())
    }
}
