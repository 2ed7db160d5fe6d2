package dashboard

import com.calvavo.home.dashboard.DashboardViewModel

internal suspend fun DashboardViewModel.updateNotification() {

    val notifications = dashboardRepository.getNotifications()

    notifications.collectWithState(UnreadCollector)
}
