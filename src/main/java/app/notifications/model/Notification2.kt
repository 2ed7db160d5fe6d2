package app.notifications.model

/** The notifications screen names the one notification model this way. */
typealias Notification2 = Notification
