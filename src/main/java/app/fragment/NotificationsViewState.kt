/*
 * Holds the state for a notifications screen: the user, the notification list, the progress of a
 * request response and of notification-preference loading and saving, plus two flags derived from
 * these when the state is built.
 */
package app.fragment

import app.chat.state.Resource
import app.notifications.model.Notification2
import app.profile.model.User2
import app.result2.Idle
import app.result2.Loading
import app.result2.Outcome
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot

data class NotificationsViewState(
    val user: User2? = null,
    val notifications: Resource<List<Notification2>?> = Resource(4, null, null),
    val respondToRequestState : Outcome<Unit> = Loading,
    val isAdvisor: Boolean? = false,
    var isExpanded: Boolean = false,
    val notificationTimeSlots: Result<List<NotificationTimeSlot>> = Result.Loading(null),
    val selectedNotificationPrefs: Result<NotificationPreferences> = Result.Loading(null),
    val updateNotificationPrefs: Result<Unit> = Result.Loading(null),
){
    /**
     * True only when the load succeeded and returned a non-null, empty list; a null list gives
     * false.
     */
    val noNotifications = notifications.isSuccess() && notifications.data?.isEmpty() ==  true
    /**
     * Equivalent to notifications still loading or respondToRequestState being Idle.
     */
    val canRespond = !(!notifications.isLoading() && respondToRequestState !is Idle)
}
