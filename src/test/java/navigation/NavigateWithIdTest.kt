package navigation

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.navigation.destinations.HomeOrOnboardingIntroDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class StartScreen : Fragment()

class HomeScreen : Fragment()

@RunWith(RobolectricTestRunner::class)
class NavigateWithIdTest {

    @Test
    fun theScreenThatRoutesIsPoppedOffTheBackStack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // `commitNow` attaches the host at once, so its `navController` is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val controller = host.navController
        // The graph itself is a back stack entry, which is why its id 100 comes first in the check
        // below.
        controller.graph = controller.createGraph(id = 100, startDestination = 1) {
            fragment<StartScreen>(1)
            fragment<HomeScreen>(2) { deepLink("jm://home") }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val start = host.childFragmentManager.primaryNavigationFragment!!

        navigateWithId(start, HomeOrOnboardingIntroDestination(0), fragmentViewId = 1)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the graph and home remain, so the start screen's entry 1 was popped, not kept under
        // home.
        assertEquals(listOf(100, 2), controller.currentBackStack.value.map { it.destination.id })
    }
}
