/*
 * Keeps the view state's user in step with the user repository's flow; distinctUntilChanged drops
 * consecutive equal users, so repeats do not copy the state again.
 */
package app.payments.ui

import com.calvavo.payments.SubscriptionsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun fetchUserDetailsCoroutine(
    SubscriptionsViewModel: SubscriptionsViewModel,
) {
    SubscriptionsViewModel.run {
        userRepository.getUserFlow().distinctUntilChanged()
            .collectWithState(this) { subscriptionState, user ->
                subscriptionState.copy(user = user)
            }
    }
}
