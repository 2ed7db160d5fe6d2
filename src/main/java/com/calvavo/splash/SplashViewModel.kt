/*
 * View model for the splash screen that starts two independent coroutines in viewModelScope when
 * it is created. One resolves the onboarding stage into the view state. The other sets the
 * crash-reporting user, but only if a DeviceIdSource was supplied.
 */
package com.calvavo.splash

import app.base.AnalyticsRepositoryHolder
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding.AppOnboardingStageProvider
import splash.SplashViewState
import app.profile.model.DeviceIdSource
import java.util.Optional

@HiltViewModel
class SplashViewModel @Inject
constructor(
        private val dataSource: Optional<DeviceIdSource>,
    private val loader: AppOnboardingStageProvider,
    val appAnalyticsLogger: AnalyticsRepositoryHolder
) : BaseStateViewModel<SplashViewState>(SplashViewState()) {
    init {
        viewModelScope.launch {
            // The resolved stage is stored in the view state as stageToNavigate.
            executePlain({ loader.getStageToNavigate() }) {
                // This reducer is applied to the current state: only stageToNavigate is replaced,
                // and the other fields keep their values.
                copy(stageToNavigate = it)
            }
        }
        // A separate launch keeps the device-id step concurrent with the stage lookup above, so
        // neither one waits for the other.
        viewModelScope.launch {
            dataSource.orElse(null)?.setCrashlyticsUser()
        }
    }
}
