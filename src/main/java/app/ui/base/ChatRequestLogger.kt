package app.ui.base

import analytics.AnalyticsTracker
import javax.inject.Inject

/** The tracker the chat request steps log their own events with. */
class ChatRequestLogger @Inject constructor(val analytics: AnalyticsTracker)
