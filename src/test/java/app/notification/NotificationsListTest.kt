package app.notification

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ActionButtonsBinding
import app.chat.state.Status
import app.chat3.NotificationSource
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.home.notification.NotificationsFragment
import com.calvavo.home.Person
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.home.dashboard.DashboardFragment
import app.binding.DashboardHeaderBinding
import app.binding.ListScreenBindingBase
import com.calvavo.home.waitFor
import wallet.SmileFixture
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bell opens the notifications list; what the server sent is listed and then marked read. */
@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {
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
    fun bellOpensTheListAndSeenNotificationsAreRead() = runBlocking {
        signIn("listener-device").becomesAnAdvisor()
        Person("asking-device").asksForAChat()
        // Two peers felt better after a chat with the listener: two "smile" notifications besides the requests'.
        SmileFixture(backend).spreadSmile("listener-device", "smiling-device-1")
        SmileFixture(backend).spreadSmile("listener-device", "smiling-device-2")
        val home = openHome(returning = true)
        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_home
        waitFor { home.childFragmentManager.findFragmentById(R.id.home_container) is DashboardFragment }
        val dashboard = home.childFragmentManager.findFragmentById(R.id.home_container) as DashboardFragment
        (dashboard.binding as DashboardHeaderBinding).notificationsButton.performClick()
        waitFor { home.parentFragmentManager.primaryNavigationFragment is NotificationsFragment }
        // The answered requests' and the smiles' notifications are rows on one screen.
        val list = ((home.parentFragmentManager.primaryNavigationFragment as NotificationsFragment).binding as ListScreenBindingBase).itemList
        waitFor(20000) { list.childCount > 1 }
        // The request still waiting for the listener's answer is a row with its answer buttons.
        waitFor(20000) {
            (0 until list.childCount).any { DataBindingUtil.getBinding<ActionButtonsBinding>(list.getChildAt(it))?.primaryButton?.visibility == View.VISIBLE }
        }

        val source: NotificationSource = dashboard.dashboardViewModel.dashboardRepository
        val listed = source.getNotifications().filter { it.status != Status.LOADING }.first()
        assertEquals(listed.message, Status.SUCCESS, listed.status)
        source.markAllRead()
        val after = source.getNotifications().filter { it.status == Status.SUCCESS }.first()
        assertTrue(listed.data.orEmpty().isNotEmpty())
        assertTrue(after.data.orEmpty().all { it.isRead })
    }
}
