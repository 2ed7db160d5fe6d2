/*
 * Collects the view model's walletsBalance flow through collectWithState, where
 * WalletBalanceCollector turns each Result into state. Success logs a wallets-balance event with
 * the wallet list, and Failure logs one with the error response. Every Result, including other
 * kinds, is then stored in walletsResource.
 */
package app.home.profile

import app.ui.route.Result
import com.calvavo.home.profile.ProfileViewModel
import app.profile.model.UserWallet

class WalletBalanceCoroutine(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.collectWithState(
            viewModel.walletsBalance(),
            WalletBalanceCollector(viewModel)
        )
    }

    class WalletBalanceCollector(private val viewModel: ProfileViewModel) :
        (ProfileViewState, Result<List<UserWallet>>) -> ProfileViewState {
        override fun invoke(
            state: ProfileViewState,
            walletsResource: Result<List<UserWallet>>
        ): ProfileViewState {
            // Logging happens before the copy, so an event is recorded each time the collector
            // runs with Success or Failure; other kinds fall to else.
            when (walletsResource) {
                is Result.Success -> viewModel.analytics.trackWalletEvent(
                    true,
                    wallets = walletsResource.data,
                    eventName = "profile__wallets_balance_api_success"
                )

                is Result.Failure -> viewModel.analytics.trackWalletEvent(
                    false,
                    error = walletsResource.errorResponse,
                    eventName = "profile__wallets_balance_api_error"
                )

                else -> Unit
            }
            return state.copy(walletsResource = walletsResource)
        }
    }

}
