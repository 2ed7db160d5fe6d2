package app.navigation.destinations

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DestinationDeepLinkTest {

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun homeDestinationOpensTheScreenOfItsDeepLink() {
        val controller = NavController(ApplicationProvider.getApplicationContext())
        val screens = ScreenNavigator()
        controller.navigatorProvider.addNavigator("screen", screens)
        val graph = controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination()
        graph.addDestination(screens.createDestination().apply { id = 1 })
        graph.addDestination(screens.createDestination().apply { id = 2; addDeepLink("jm://home") })
        graph.addDestination(screens.createDestination().apply { id = 3; addDeepLink("jm://onboardingintro") })
        graph.setStartDestination(1)
        controller.graph = graph

        HomeOrOnboardingIntroDestination(0).navigate(controller, navOptions { popUpTo(1) { inclusive = true } })

        assertEquals(2, controller.currentDestination?.id)
        assertEquals(listOf(graph.id, 2), controller.currentBackStack.value.map { it.destination.id })
    }
}
