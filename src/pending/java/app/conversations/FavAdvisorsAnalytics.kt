package app.conversations

import analytics.AnalyticsTracker
import app.home.AnalyticsEvents

/** The tracker under the home logger, as the favourites tab logs its screen view. */
internal val AnalyticsEvents.analytics: AnalyticsTracker get() = analyticsRepository
