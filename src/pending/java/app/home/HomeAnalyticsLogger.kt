package app.home

import analytics.AnalyticsTracker

/** The home's analytics under the name the new-feature sheet and the chats tab inject. */
typealias HomeAnalyticsLogger = AnalyticsEvents

/** The tracker the home's analytics log through. */
val AnalyticsEvents.analyticsTracker: AnalyticsTracker get() = analyticsRepository
