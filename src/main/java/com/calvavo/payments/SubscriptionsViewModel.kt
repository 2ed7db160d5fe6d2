/*
 * Holds the subscription screen state. It is built positionally from the remote config, with an
 * empty list, Loading in two result slots, and empty, false or null defaults elsewhere. The init
 * block starts loading the user's details as soon as the view model is created.
 */
package com.calvavo.payments

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.navigation.AppEventsHandlerChannels
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.PlanRepository
import app.profile.model.AuthRepository
import app.ui.route.Result
import app.ui.base.CohortRepository
import app.payments.ui.FetchUserDetailsCoroutine
import app.payments.ui.PaymentsRemoteConfig
import app.payments.ui.SubscriptionsViewState

@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    val planRepository: PlanRepository,
    val userRepository: AuthRepository,
    paymentsRemoteConfig: PaymentsRemoteConfig,
    val appEventsHandler: AppEventsHandlerChannels,
    val appIdentifier: CohortRepository,

    ) : BaseStateViewModel<SubscriptionsViewState>(
    SubscriptionsViewState(
        paymentsRemoteConfig,
        ArrayList(),
        null,
        Result.Initialized(),
        Result.Initialized(),
        null,
        null,
        Result.Loading(null),
        null,
        null,
        Result.Loading(null),
        null,
        emptySet(),
        null,
        false,
        false
    )
) {

    /**
     * Runs once per view model instance, so a fragment recreated under the same view model does
     * not fetch the user again.
     */
    init{
        viewModelScope.launch {
            FetchUserDetailsCoroutine.fetchUserDetails(this@SubscriptionsViewModel)
        }
    }
}
