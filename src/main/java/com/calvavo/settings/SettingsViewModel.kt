package com.calvavo.settings

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base.MutationInputAdapter
import app.chat3.ChatRepository
import com.calvavo.core.state.BaseStateViewModel
import app.profile.model.AuthRepository
import app.analytics2.AppVersionReducer
import app.analytics2.collectCoroutine
import app.analytics2.initCoroutine
import app.analytics2.SettingViewState
import app.analytics2.SettingsAnalytics
import app.analytics2.UserNotificationTimeSlotMutation
import app.analytics2.fetchNotificationPreferencesSlots
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val repository: AuthRepository,
    val sessionStore: ChatRepository,
    val configStore: MutationInputAdapter,
    val analyticsLogger: SettingsAnalytics
) : BaseStateViewModel<SettingViewState>(SettingViewState()) {

    init {
        // Both runners start once per ViewModel instance, so recreating the fragment does not
        // start them again.
        viewModelScope.launch { initCoroutine() }
        viewModelScope.launch { collectCoroutine() }
        // The version label is fixed in code and set once, at construction.
        setState(AppVersionReducer)
    }


    /** The user repository under the name the settings jobs use. */
    val userDataSource: AuthRepository
        get() = repository

    /** The chat count the snooze sheet's +/- buttons set, never below zero. */
    var countLimit: Int = 0

    /** Raises ([increase]) or lowers the chat count by one. */
    fun setCountLimit(increase: Boolean) {
        countLimit = if (increase) countLimit + 1 else maxOf(0, countLimit - 1)
    }

    /** The loaded snooze preferences with the chat count set here (null until they load). */
    fun getUserPreferences(): NotificationPreferences? =
        (currentState().selectedNotificationPrefs as? Result.Success)?.data?.copy(countLimit = countLimit)

    /** Saves the snooze preferences: the selected slots, both flexible flags and the chat count. */
    fun updateNotificationPrefs(preferences: NotificationPreferences) =
        postNotificationTimeSlots(
            preferences.timeSlots,
            preferences.flexibleOnWeekend == true,
            preferences.countLimit ?: 0,
            preferences.flexibleForHighMatch == true
        )

    /** Posts the selected [timeSlots] with the weekend flag, the chat count and the high-match flag. */
    fun postNotificationTimeSlots(
        timeSlots: List<NotificationTimeSlot?>?,
        flexibleOnWeekend: Boolean,
        countLimit: Int,
        flexibleForHighMatch: Boolean
    ) {
        viewModelScope.launch {
            UserNotificationTimeSlotMutation(timeSlots, this@SettingsViewModel, flexibleOnWeekend, countLimit, flexibleForHighMatch).invoke()
        }
    }

    /** Loads the notification time slots and the user's snooze preferences again. */
    fun refreshConversation() {
        viewModelScope.launch { fetchNotificationPreferencesSlots() }
    }
}
