package dashboard

import com.calvavo.home.dashboard.DashboardViewModel

suspend fun DashboardViewModel.updateNotification() {

    val notifications = dashboardRepository.getNotifications()

    collectWithState(notifications, UnreadCollector)
}
