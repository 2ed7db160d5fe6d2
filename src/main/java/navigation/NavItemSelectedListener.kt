package navigation

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.navigation.Screen
import com.calvavo.R
import com.calvavo.corners.CornersFragment
import com.calvavo.home.HomeFragment
import com.calvavo.home.conversations.ConversationListFragment
import com.calvavo.home.dashboard.DashboardFragment
import com.calvavo.home.profile.ProfileFragment
import com.calvavo.inspire.InspireFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Switches the home tabs: the tab's fragment replaces the one in home_container (a child of
 * HomeFragment, so the tabs reach the home view model through their parent). Tapping the tab that
 * is already shown keeps it as it is. Back returns to the home tab from any other tab.
 */
class NavItemSelectedListener(private val fragment: HomeFragment) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = when (item.itemId) {
            R.id.menu_bottom_nav_home -> Tab(Screen.Home, DashboardFragment::class.java) { DashboardFragment() }
            R.id.menu_bottom_nav_chats -> Tab(Screen.Chats, ConversationListFragment::class.java) { ConversationListFragment() }
            R.id.menu_bottom_nav_inspire -> Tab(Screen.InspireHome, InspireFragment::class.java) { InspireFragment() }
            R.id.menu_bottom_nav_corners -> Tab(Screen.Corners, CornersFragment::class.java) { CornersFragment() }
            R.id.menu_bottom_nav_profile -> Tab(Screen.Profile, ProfileFragment::class.java) { ProfileFragment() }
            else -> return false
        }
        val manager = fragment.childFragmentManager
        val current = manager.findFragmentById(R.id.home_container)
        if (!tab.type.isInstance(current)) {
            fragment.analyticsLogger.trackBottomNavSelected(tab.screen.route)
            manager.commit {
                setReorderingAllowed(true)
                setCustomAnimations(R.anim.screen_fade_enter, R.anim.screen_fade_exit)
                replace(R.id.home_container, tab.create())
            }
        }
        fragment.onTabSelected(item.itemId == R.id.menu_bottom_nav_home)
        return true
    }

    private class Tab(val screen: Screen, val type: Class<out Fragment>, val create: () -> Fragment)
}
