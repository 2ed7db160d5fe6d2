package com.calvavo.corners

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.databinding.DataBindingUtil
import app.ui.binding2.CornersBinding
import com.calvavo.MainActivity
import com.calvavo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The corners hub shows its three cards (sounds, comic, peace) with their "new" badges while the
 * shown count is under the remote limit; tapping the sounds card counts the badge and opens the sound corner.
 */
@RunWith(RobolectricTestRunner::class)
class CornersHubTest {

    private fun hub(): Pair<NavHostFragment, CornersFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Home puts the hub in its own container, outside the navigator's fragment manager; here it
        // goes over the nav host in the activity's manager, so navigating still finds the host's controller.
        val hub = CornersFragment()
        activity.supportFragmentManager.beginTransaction().add(host.id, hub).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to hub
    }

    private fun cards(hub: CornersFragment): RecyclerView =
        DataBindingUtil.getBinding<CornersBinding>(hub.requireView())!!.cornersViewPager.getChildAt(0) as RecyclerView

    @Test
    fun showsThreeCardsAndTheSoundsCardOpensTheSoundCorner() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
        prefs.edit().putInt("state__comic_corner_fragment__badge_shown_count", 0).commit()
        val (host, hub) = hub()

        val list = cards(hub)
        assertEquals(3, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, prefs.getInt("state__comic_corner_fragment__badge_shown_count", 0))
        assertEquals(R.id.soundCornerFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun badgeHidesOnceShownAsOftenAsTheRemoteLimit() {
        val (_, hub) = hub()
        val limit = hub.cornersRemoteConfig.remoteConfig.getLong("mcorner__new_item_count_limit").toInt()
        val badge = android.widget.ImageView(hub.requireContext())
        val prefs = hub.requireContext().getSharedPreferences("sharedPref", Context.MODE_PRIVATE)

        prefs.edit().putInt("state__comic_corner_fragment__badge_shown_count", limit - 1).commit()
        hub.updateBadgeVisibility(badge)
        assertEquals(if (limit > 0) View.VISIBLE else View.INVISIBLE, badge.visibility)

        hub.incrementBadgeCount()
        shadowOf(Looper.getMainLooper()).idle()
        hub.updateBadgeVisibility(badge)
        assertEquals(View.INVISIBLE, badge.visibility)
    }
}
