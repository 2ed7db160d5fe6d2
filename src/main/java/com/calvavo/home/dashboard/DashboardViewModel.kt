/*
 * Holds the dashboard view state, which starts empty and is filled by two independent coroutines
 * started at construction. One follows the user flow for as long as the view model lives; the
 * other loads the selected mantra once. The two may finish in either order.
 */
package com.calvavo.home.dashboard

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.home.HomeRemoteConfig
import app.profile.model.AuthRepository as DeviceIdSource
import app.profile.model.ProfileRepository as UserRepository
import app.result2.Success
import com.calvavo.core.state.BaseStateViewModel
import dashboard.DashboardViewState
import app.chat3.NotificationSource as DashboardRepository
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    val dashboardRepository: DashboardRepository,
    private val userRepository: UserRepository,
    private val deviceIdSource: DeviceIdSource,
    val remoteConfig: HomeRemoteConfig,
    val resources: Resources,
) : BaseStateViewModel<DashboardViewState>(
    initialState = DashboardViewState(
    )
) {

    init {
        viewModelScope.launch {
            // Each user emitted by the flow is copied into the current state; collection stops
            // only when viewModelScope is cleared.
            collectWithState(deviceIdSource.getUserFlow()) {
                user -> copy(user = user)}


        }
        viewModelScope.launch {
            // This call suspends. The result is wrapped in Success because the mantra field holds
            // a result type.
            val mantra = userRepository.getSelectedMantra()
            setState {  copy(
                mantra = Success(mantra)
            )}
        }
    }

}
