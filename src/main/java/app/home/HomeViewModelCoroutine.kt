/*
 * Feeds the repository's user stream, wrapped by toFlow, into collectWithState with
 * homeViewStateUserUpdater, so each emitted user is copied into the home state.
 */
package app.home

import app.flow.toFlow
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal val HomeViewModel.homeViewStateCoroutine:
        suspend CoroutineScope.() -> Unit
    get() = {

        walletRepository.getUserFlow()
            .run {
                toFlow(this)
            }
            .let { userFlow ->
                collectWithState(userFlow, homeViewStateUserUpdater)
            }
    }
