package app.notifications.model

typealias Notification2 = Notification
