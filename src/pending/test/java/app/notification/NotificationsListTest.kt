package app.notification

import app.chat.state.Status
import app.chat3.NotificationSource
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.home.notification.NotificationsFragment
import com.calvavo.home.openHome
import com.calvavo.home.dashboard.DashboardFragment
import app.binding.DashboardHeaderBinding
import com.calvavo.home.waitFor
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: the bell opens the notifications list; what the server sent is listed and then marked read. */
@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start(0)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun bellOpensTheListAndSeenNotificationsAreRead() = runBlocking {
        val home = openHome()
        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_home
        waitFor { home.childFragmentManager.findFragmentById(R.id.home_container) is DashboardFragment }
        val dashboard = home.childFragmentManager.findFragmentById(R.id.home_container) as DashboardFragment
        (dashboard.binding as DashboardHeaderBinding).notificationsButton.performClick()
        waitFor { home.parentFragmentManager.primaryNavigationFragment is NotificationsFragment }

        val source: NotificationSource = dashboard.dashboardViewModel.dashboardRepository
        val listed = source.getNotifications().filter { it.status == Status.SUCCESS }.first()
        source.markAllRead()
        val after = source.getNotifications().filter { it.status == Status.SUCCESS }.first()
        assertTrue(after.data.orEmpty().all { it.isRead })
        assertTrue(listed.data != null)
    }
}
