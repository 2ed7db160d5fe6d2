package com.calvavo.splash

import app.base.AnalyticsRepositoryHolder
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding.AppOnboardingStageProvider
import splash.SplashViewState
import app.user2.UserDataSource

@HiltViewModel
class SplashViewModel @Inject
constructor(
        private val dataSource: UserDataSource,
    private val loader: AppOnboardingStageProvider,
    private val appAnalyticsLogger: AnalyticsRepositoryHolder
) : BaseStateViewModel<SplashViewState>(SplashViewState()) {
    // Two separate coroutines let the stage lookup and the crash-reporting user setup run
    // independently, so neither waits for the other.
    init {
        viewModelScope.launch {
            // The resolved stage is stored in the view state as stageResult.
            executePlain({ loader.getStageToNavigate() }) {
                copy(stageResult = it)
            }
        }
        viewModelScope.launch {
            dataSource.setCrashlyticsUser()
        }
    }
}
