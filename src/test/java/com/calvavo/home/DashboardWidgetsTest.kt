/*
 * Signs a user in, opens home as a returning user, waits until the dashboard fills its widget
 * list, and then taps the activities banner. The backend is shared by the class and started before
 * any test builds the app. Success is the nav host reaching the cyteviaFragment destination.
 */
package com.calvavo.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.binding.DashboardHeaderBinding
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.home.dashboard.DashboardFragment
import dashboard.BannerViewHolder
import dashboard.container
import dashboard.DashboardWidgetAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard lists the bundled widgets; a banner with a deep link opens its screen (activities: Cytevia). */
@RunWith(RobolectricTestRunner::class)
class DashboardWidgetsTest {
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
    fun activitiesBannerOpensItsScreen() {
        signIn("dashboard-device")
        // Returning, so the first-run chat request sheet does not open over the dashboard.
        val home = openHome(returning = true)
        val host = home.parentFragment as NavHostFragment
        waitFor { home.childFragmentManager.findFragmentById(R.id.home_container) is DashboardFragment }
        val dashboard = home.childFragmentManager.findFragmentById(R.id.home_container) as DashboardFragment
        val list = (dashboard.binding as DashboardHeaderBinding).recyclerView
        val widgets = (list.adapter as DashboardWidgetAdapter).widgets
        // Widgets arrive asynchronously, so the banner's position is only looked up once it is
        // present.
        waitFor { widgets.any { it.id == "banner_card_cytevia_activities" } }

        val position = widgets.indexOfFirst { it.id == "banner_card_cytevia_activities" }
        list.scrollToPosition(position)
        // Scrolling only requests a layout; idling runs it, so the holder exists before the cast,
        // which would otherwise throw on null.
        shadowOf(Looper.getMainLooper()).idle()
        (list.findViewHolderForAdapterPosition(position) as BannerViewHolder).binding.container.performClick()

        waitFor { host.navController.currentDestination?.id == R.id.cyteviaFragment }
    }
}
