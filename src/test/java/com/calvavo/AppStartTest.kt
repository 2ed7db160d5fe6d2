package com.calvavo

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calvavo.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: the launcher intent opens MainActivity on the splash screen, and each start is counted. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherStartShowsSplashAndCountsEachStart() {
        val app = ApplicationProvider.getApplicationContext<CalvaVoApplication>()
        assertEquals(1, app.appPreferences.getInt("state__app_launched_count", 0))

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        assertTrue(host.requireView().isShown)

        // A second start of the process runs onCreate again and counts once more.
        app.onCreate()
        assertEquals(2, app.appPreferences.getInt("state__app_launched_count", 0))
    }
}
