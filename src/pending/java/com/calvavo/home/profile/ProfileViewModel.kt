package com.calvavo.home.profile

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import common.Initial
import config.HomeRemoteConfig
import flows.prepareFlow
import app.home.profile.HomeProfileAnalytics
import app.home.profile.ProfileViewState
import kotlinx.coroutines.launch
import network.Result
import app.profile.model.DeviceIdSource
import app.profile.model.ProfileRepository
import uistate.UiState

/**
 * The positional arguments must follow ProfileViewState's constructor order; the three UiState
 * fields start as Loading.
 */
class ProfileViewModel(
    private val repository: DeviceIdSource,
    private val feedFlow: ProfileRepository,
    private val analytics: HomeProfileAnalytics,
    homeRemoteConfig: HomeRemoteConfig,
) : BaseStateViewModel<ProfileViewState>(
    ProfileViewState(
        homeRemoteConfig,
        null,
        false,
        Initial,
        Initial,
        null,
        UiState.Loading(),
        UiState.Loading(),
        UiState.Loading(),
        null,
        null,
        false,
    )
) {

    init {
        viewModelScope.launch {
            val userFlow = prepareFlow(repository.user())
            userFlow.collectWithState(reducer = { copy(user = it) })
        }
        viewModelScope.launch { repository.userFlow() }
        viewModelScope.launch {
            // A null tag list counts as empty, so isListEmpty is true for both null and an empty
            // list.
            feedFlow.tags()
                .collectWithState(reducer = { copy(isListEmpty = it?.isEmpty() ?: true) })
        }
        viewModelScope.launch {
            when (val result = repository.getOnboardingUser()) {
                is Result.Success -> {
                    analytics.trackEvent(
                        logInfra = true,
                        eventName = "get_onboarding_user_success_event"
                    )
                    // If the result carries no data, both counts are set to null rather than
                    // keeping their previous values.
                    setState {
                        copy(
                            goodFeedbackCount = result.data?.getGoodFeedbackCount(),
                            goodFeedbackRequiredCount = result.data?.getRequiredGoodFeedbackCount(),
                        )
                    }
                }

                is Result.Failure -> {
                    // Failures leave the state unchanged; only the success event is sent with
                    // logInfra set to true.
                    analytics.trackEvent(logInfra = false, eventName = "get_onboarding_user_error_event")
                }
            }
        }
    }
}
