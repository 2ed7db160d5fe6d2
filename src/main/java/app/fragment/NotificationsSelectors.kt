package app.fragment

// The notifications fragment hands these selectors to its view model's observers as `X.INSTANCE`.

val NotificationsProperty.INSTANCE get() = NotificationsViewState::notifications
val IsAdvisorProperty.INSTANCE get() = NotificationsViewState::isAdvisor
val RespondToRequestStateProperty.INSTANCE get() = NotificationsViewState::respondToRequestState
val NotificationTimeSlotsProperty.INSTANCE get() = NotificationsViewState::notificationTimeSlots
internal val SelectedNotificationPrefsProperty.INSTANCE get() = NotificationsViewState::selectedNotificationPrefs
internal val IsExpandedProperty.INSTANCE get() = NotificationsViewState::isExpanded

/** The app bar's back button of the notifications screen (the activity's back press). */
typealias NotificationsBackPressListener = webpage.BackPressListener
