package com.calvavo.splash

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.chat.state.Route
import com.calvavo.MainActivity
import com.calvavo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app starts on the splash screen, which resolves a new user (none stored) to the onboarding route. */
@RunWith(RobolectricTestRunner::class)
class SplashRouteTest {
    @Test
    fun newUserIsRoutedToOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val splash = host.childFragmentManager.fragments.single() as SplashFragment
        // The state store applies reducers off the main thread: wait for the stage, as the screen does.
        val deadline = System.currentTimeMillis() + 5000
        while (splash.viewModel.currentState().stageToNavigate.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertEquals(Route.NoneRoute, splash.viewModel.currentState().stageToNavigate.value)
    }
}
