/*
 * Collects home events that are filtered and mapped to a BaseUser, and for each user either
 * refuses or sets up a reconnection. If the state already has an ongoing chat request, it shows a
 * short snackbar with the state's error text. Otherwise it applies ReconnectStateReducer and calls
 * fetchPremMinsWallet. Both paths reset the home events flow at the end.
 */
package app.home

import app.navigation.FilterUserEventCollector as FilterOnA0Collector
import app.navigation.MapToUserCollector as MapToA0Collector
import app.user.BaseUser
import com.google.android.material.snackbar.Snackbar
import com.calvavo.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

class RalteDexReconnectionCollector(private val fragment: HomeFragment) {

    suspend operator fun invoke(): Nothing =
        fragment.appEventsHandler.homeEventsFlow.collect(
            FilterOnA0Collector(MapToA0Collector(RalteDexReconnectionAction(fragment)))
        )

    class RalteDexReconnectionAction(private val fragment: HomeFragment) : FlowCollector<BaseUser> {
        override suspend fun emit(value: BaseUser) {
            with(fragment) {
                // The state is read once, so the ongoing-request check and the error text come
                // from the same snapshot.
                val state = viewModel.state
                if (state.onGoingChatRequest != null) {
                    Snackbar
                        .make(
                            binding!!.homeContainer,
                            state.chatRequestExistsError,
                            Snackbar.LENGTH_SHORT
                        )
                        .show()
                } else {
                    viewModel.setState(ReconnectStateReducer(value))
                    viewModel.fetchPremMinsWallet()
                }
                // This runs on both branches, so the event is reset even when the reconnection is
                // refused.
                appEventsHandler.homeEventsFlow.reset()
            }
        }
    }
}
