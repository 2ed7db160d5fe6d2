package com.calvavo.home.dashboard

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.chat3.DashboardRepository
import app.home.HomeRemoteConfig
import app.profile.model.DeviceIdSource
import app.profile.model.UserRepository
import app.result2.Success
import com.calvavo.core.state.BaseStateViewModel
import dashboard.DashboardViewState
import flows.asUser
import kotlinx.coroutines.launch

/**
 * State starts with default values. The user and mantra are filled in asynchronously after
 * construction.
 */
class DashboardViewModel constructor(
    private val dashboardRepository: DashboardRepository,
    private val userRepository: UserRepository,
    private val deviceIdSource: DeviceIdSource,
    private val remoteConfig: HomeRemoteConfig,
    private val resources: Resources,
) : BaseStateViewModel<DashboardViewState>(
    initialState = DashboardViewState(
    )
) {

    init {
        // This keeps collecting for the ViewModel's lifetime, updating user on each emission.
        viewModelScope.launch {
            deviceIdSource.deviceIdFlow.asUser().collectWithState {
                user -> copy(user = user)}


        }
        // This runs alongside the user collection. The mantra is loaded once, and its order
        // relative to user updates is not fixed.
        viewModelScope.launch {
            val mantra = userRepository.getSelectedMantra()
            setState {  copy(
                mantra = Success(mantra)
            )}
        }
    }

}
