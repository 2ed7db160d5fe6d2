/*
 * Holds the notifications screen's state, starting from a default NotificationsViewState. It
 * starts two jobs as soon as it is created, and each job is given this view model.
 */
package com.calvavo.home.notification

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import app.chat3.NotificationSource as NotificationsRepository
import app.fragment.GetUserDetailsJob
import app.fragment.NotificationsViewState
import app.fragment.RefreshNotificationsJob
import app.profile.model.DeviceIdSource
import com.calvavo.core.state.BaseStateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val repository: NotificationsRepository,
    val analytics: DeviceIdSource
) : BaseStateViewModel<NotificationsViewState>(initialState = NotificationsViewState()) {

    /**
     * The two launches run concurrently with no order between them. They run once per view model
     * instance, not once per view re-creation.
     */
    init {
        viewModelScope.launch(
            block = { RefreshNotificationsJob(this@NotificationsViewModel).run() }
        )
        viewModelScope.launch(
            block = { GetUserDetailsJob(this@NotificationsViewModel).run() }
        )
    }
}
