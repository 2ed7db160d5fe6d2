package com.calvavo.adviser.become_a_mwarrior

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ProgressSliderBinding
import app.ui.binding.StepsListBinding
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import com.calvavo.onboarding.shownText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The become-an-mWarrior progress screen lists its steps; its call to action opens the first pending
 * step, which for a new user is the complete-profile sheet. The congratulations screen shows its button and
 * the pledges.
 */
@RunWith(RobolectricTestRunner::class)
class BecomeMwarriorProgressTest {
    companion object {
        // Started before the app is created: its REST and GraphQL clients read the URL once, when built.
        private val backend = BackendStandIn()

        @JvmStatic @org.junit.BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic @org.junit.AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun callToActionOpensTheCompleteProfileSheet() {
        signIn("hopeful-device")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jm://becomeAMwarriorProgress"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is BecomeMwarriorProgressFragment }
        val progress = host.childFragmentManager.primaryNavigationFragment as BecomeMwarriorProgressFragment
        waitFor { progress.viewModel.currentState().statusPending == 1 }
        val views = DataBindingUtil.getBinding<ProgressSliderBinding>(progress.requireView())!!
        waitFor { views.recyclerView.adapter!!.itemCount == 3 && activity.shownText("Mwarrior criteria one") }

        views.actionButton.performClick()
        waitFor { progress.childFragmentManager.findFragmentByTag("CompleteProfileBottomSheet") is app.advisor.progress.BecomeMwarriorFragment }
    }

    /** The congratulations screen, opened by its link for a signed-in user of [device]. */
    private fun openCongratulations(device: String): Pair<MainActivity, BecomeMwarriorCongratulationsFragment> {
        signIn(device)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jm://becomeAMwarriorCongratulation"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is BecomeMwarriorCongratulationsFragment }
        val congratulations = host.childFragmentManager.primaryNavigationFragment as BecomeMwarriorCongratulationsFragment
        return activity to congratulations
    }

    @Test
    fun congratulationsShowTheirButtonAndThePledges() {
        val (activity, congratulations) = openCongratulations("accepted-device")

        val views = DataBindingUtil.getBinding<StepsListBinding>(congratulations.requireView())!!
        waitFor { views.actionButton.text.toString() == "Congrats mwarrior cta" && views.actionButton.isShown }
        waitFor { activity.shownText("Mwarrior pledge one") && activity.shownText("Mwarrior pledge two") }
        assertEquals(2, views.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun congratulationsButtonLeavesTheFlow() {
        val (activity, congratulations) = openCongratulations("accepted-leaving-device")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        DataBindingUtil.getBinding<StepsListBinding>(congratulations.requireView())!!.actionButton.performClick()
        // The whole flow is popped: no screen of become_mwarrior_nav_graph (such as its options) is left on show.
        waitFor { host.navController.currentDestination?.parent?.id != R.id.become_mwarrior_nav_graph }
    }
}
