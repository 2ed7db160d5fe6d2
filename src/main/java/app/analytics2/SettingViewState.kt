/*
 * Settings screen state held as a data class. Reducers derive each new state with copy, and every
 * request result starts as Initialized or Loading.
 */
package app.analytics2

import app.profile.model.User2
import app.result2.Loading
import app.result2.Outcome
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot

/**
 * The two expansion flags are var, so they can change in place without a copy; equals still
 * compares them.
 */
data class SettingViewState(
    val user: User2? = null,
    val updateNickName: Result<User2> = Result.Initialized(),
    val deleteData: Outcome<Any> = Loading,
    val deleteAccount: Outcome<Any> = Loading,
    val versionDetails: String = "",
    var isExpanded: Boolean = false,
    var isPhoneBottomSheetExpanded: Boolean = false,
    val notificationTimeSlots: Result<List<NotificationTimeSlot>> = Result.Initialized(),
    val selectedNotificationPrefs: Result<NotificationPreferences> = Result.Initialized(),
    val updateNotificationPrefs: Result<Unit> = Result.Initialized()
) {
    /**
     * Computed once from user when the object is built. Because it sits outside the constructor,
     * copy recalculates it, but equals, hashCode and toString ignore it.
     */
    val userName: String? = user?.username
}
