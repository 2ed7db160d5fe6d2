package app.analytics2

import analytics.AnalyticsTracker

/** The app's tracker, under the name the snooze update logs through. */
val SettingsAnalytics.analytics: AnalyticsTracker
    get() = analyticsRepository
