package analytics.inspire

/**
 * The name the post screens use for [InspireAnalytics].
 */
typealias InspireAnalyticsLogger = InspireAnalytics
