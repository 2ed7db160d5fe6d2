package com.calvavo.home

import com.calvavo.R
import com.calvavo.home.conversations.ConversationListFragment
import com.calvavo.home.dashboard.DashboardFragment
import com.calvavo.corners.CornersFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home shell switches its tabs in home_container, and back returns to the home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @Test
    fun tabsReplaceTheContainerAndBackReturnsHome() {
        val home = openHome(returning = true)
        val nav = home.binding!!.bottomNav
        val container = { home.childFragmentManager.findFragmentById(R.id.home_container) }

        nav.selectedItemId = R.id.menu_bottom_nav_home
        waitFor { container() is DashboardFragment }

        nav.selectedItemId = R.id.menu_bottom_nav_chats
        waitFor { container() is ConversationListFragment }

        nav.selectedItemId = R.id.menu_bottom_nav_corners
        waitFor { container() is CornersFragment }

        // Back from a tab other than home selects the home tab instead of leaving the app.
        home.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitFor { container() is DashboardFragment }
        assertTrue(nav.selectedItemId == R.id.menu_bottom_nav_home)
        assertFalse(home.requireActivity().isFinishing)
    }
}
