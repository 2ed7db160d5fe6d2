/*
 * Holds a single AnalyticsTracker, exposed read-only as analyticsRepository.
 */
package app.base

import analytics.AnalyticsTracker

class AnalyticsRepositoryHolder(val analyticsRepository: AnalyticsTracker)
