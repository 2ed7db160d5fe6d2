/*
 * Holds the profile screen's state. On creation it starts four independent coroutines in
 * viewModelScope: one feeds the user into the state, one only triggers a user fetch, one sets a
 * tags-pending flag, and one looks up onboarding feedback counts and reports the outcome to
 * analytics. Each result reaches the state through a reducer that copies in only its own fields.
 * walletsBalance is separate: it returns a cold flow, so each collector reruns the wallet lookup.
 */
package com.calvavo.home.profile

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import app.result2.Idle as Initial
import app.home.HomeRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.home.profile.HomeProfileAnalytics
import app.home.profile.ProfileViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.profile.model.UserWallet
import app.user2.UserDataSource
import app.user2.walletsCoroutine
import kotlinx.coroutines.launch
import app.network.Result
import app.profile.model.AuthRepository
import app.profile.model.ProfileRepository
import app.ui.route.Result as UiState

/**
 * The state starts with two Idle slots, three Loading slots and nulls or false elsewhere, so the
 * screen has something to show before any coroutine below finishes.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    val repository: AuthRepository,
    val feedFlow: ProfileRepository,
    @JvmField val analytics: HomeProfileAnalytics,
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
        // The four launches run concurrently, so the user, tags and onboarding values may land in
        // the state in any order.
        viewModelScope.launch {
            val userFlow = repository.getUserFlow()
            userFlow.collectWithState(reducer = { copy(user = it) })
        }
        // Its return value is not read, and within this class state.user is set only by the flow
        // collected above.
        viewModelScope.launch { repository.getUser() }
        viewModelScope.launch {
            // A null and an empty tag list both set tagsInfoPending to true: an empty list gives
            // true, a one-tag list gives false.
            feedFlow.tags()
                .collectWithState(reducer = { copy(tagsInfoPending = it?.isEmpty() ?: true) })
        }
        viewModelScope.launch {
            // A success whose data is null still tracks the success event and writes null into
            // both counts.
            when (val result = repository.getUserForMwarriorOnboarding()) {
                is Result.Success -> {
                    analytics.trackEvent(
                        isSuccess = true,
                        eventName = "get_onboarding_user_success_event"
                    )
                    setState {
                        copy(
                            goodFeedbackCount = result.data?.goodFeedbackCount,
                            goodFeedbackRequiredCount = result.data?.requiredGoodFeedbackCount,
                        )
                    }
                }

                is Result.Failure -> {
                    // On failure the counts keep their initial null.
                    analytics.trackEvent(isSuccess = false, eventName = "get_onboarding_user_error_event")
                }
            }
        }
    }

    /** Reduces the state with each value of this flow. */
    @JvmName("collectEachWithState")
    private suspend fun <T> Flow<T>.collectWithState(reducer: ProfileViewState.(T) -> ProfileViewState) =
        collectWithState(this, reducer)

    /** The balance of each of the user's wallets: Loading, then Success (no wallets: empty) or Failure. */
    @Suppress("UNCHECKED_CAST")
    internal fun walletsBalance(): Flow<UiState<List<UserWallet>>> =
        flow<UiState<List<UserWallet>?>> { walletsCoroutine(repository as UserDataSource) }
            .map { if (it is UiState.Success) UiState.Success(it.data.orEmpty()) else it as UiState<List<UserWallet>> }
}
