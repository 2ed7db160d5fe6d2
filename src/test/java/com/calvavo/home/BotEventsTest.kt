package com.calvavo.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import app.binding.DashboardHeaderBinding
import com.calvavo.home.dashboard.DashboardFragment
import dashboard.BannerViewHolder
import dashboard.DashboardWidgetAdapter
import dashboard.container
import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import com.calvavo.corners.CornersFragment
import org.junit.Assert.assertEquals
import com.calvavo.snuggle.CyteviaFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An answer of the bot that names an action opens its screen: "Inspire" (it threw before) brings home back on its inspire tab. */
@RunWith(RobolectricTestRunner::class)
class BotEventsTest {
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

    private fun chip(bot: CyteviaFragment, title: String): View? {
        val chips = bot.binding.responsesContainer
        return (0 until chips.childCount).map { chips.getChildAt(it) }.firstOrNull { row ->
            fun texts(v: View): List<CharSequence> = when (v) {
                is TextView -> listOf(v.text)
                is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else -> emptyList()
            }
            texts(row).any { it.toString() == title }
        }
    }

    /** Home with the bot opened above it from the dashboard's activities banner, answered "Good" and then [action]. */
    private fun answerTheBot(action: String): HomeFragment {
        signIn("bot-device")
        val home = openHome(returning = true)
        val host = home.parentFragment as NavHostFragment
        // The dashboard's activities banner opens the bot above home.
        waitFor { home.childFragmentManager.findFragmentById(R.id.home_container) is DashboardFragment }
        val dashboard = home.childFragmentManager.findFragmentById(R.id.home_container) as DashboardFragment
        val list = (dashboard.binding as DashboardHeaderBinding).recyclerView
        val widgets = (list.adapter as DashboardWidgetAdapter).widgets
        waitFor { widgets.any { it.id == "banner_card_cytevia_activities" } }
        val position = widgets.indexOfFirst { it.id == "banner_card_cytevia_activities" }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        (list.findViewHolderForAdapterPosition(position) as BannerViewHolder).binding.container.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is CyteviaFragment }
        val bot = host.childFragmentManager.primaryNavigationFragment as CyteviaFragment

        waitFor(15_000) { chip(bot, "Good") != null }
        chip(bot, "Good")!!.performClick()
        waitFor(15_000) { chip(bot, action) != null }
        chip(bot, action)!!.performClick()
        return home
    }

    @Test
    fun inspireAnswerOpensTheInspireTab() {
        val home = answerTheBot("Inspire")
        val host = home.parentFragment as NavHostFragment
        waitFor(15_000) { host.childFragmentManager.primaryNavigationFragment === home && home.isResumed }
        waitFor { home.childFragmentManager.findFragmentById(R.id.home_container) is InspireFragment }
    }

    /** The routes' other kinds: one that opens in home (its corners tab), one that opens a screen of its own (the peace corner). */
    @Test
    fun cornersAnswersOpenTheCorners() {
        val home = answerTheBot("Corners")
        val host = home.parentFragment as NavHostFragment
        waitFor(15_000) { host.childFragmentManager.primaryNavigationFragment === home && home.isResumed }
        waitFor { home.childFragmentManager.findFragmentById(R.id.home_container) is CornersFragment }
    }

    @Test
    fun peaceCornerAnswerOpensThePeaceCorner() {
        val home = answerTheBot("Peace corner")
        val host = home.parentFragment as NavHostFragment
        waitFor(15_000) { host.navController.currentDestination?.id == R.id.flowCornerMoodFragment }
        assertEquals("Peace", host.navController.currentBackStackEntry!!.arguments!!.getString("cornerType"))
    }
}
