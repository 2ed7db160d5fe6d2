package dashboard

import app.home.HomeRemoteConfig
import com.calvavo.home.dashboard.DashboardFragment

/** The dashboard's view models and analytics as the widget and header handlers ask for them. */
fun DashboardFragment.getDashboardViewModel() = dashboardViewModel

fun DashboardFragment.getHomeViewModel() = homeViewModel

fun DashboardFragment.getHomeAnalyticsLogger() = homeAnalyticsLogger

/** The remote config behind the home's config holder. */
val HomeRemoteConfig.config get() = remoteConfigManager

/** Where a widget's tap leads: its deep link. */
val com.calvavo.jumpingmindsdata.home.DashboardWidgetData.action: String? get() = deepLink
