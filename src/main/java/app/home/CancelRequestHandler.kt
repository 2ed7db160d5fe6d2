/*
 * Callable that starts cancelling the ongoing chat request. It logs an initiation event, then runs
 * cancelRequestCoroutine in the view model's scope. It does nothing when no request is ongoing.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.launch

class CancelRequestHandler(private val model: HomeViewModel) :
    (HomeViewState) -> Unit {
    override fun invoke(state: HomeViewState) {
        if (state.onGoingChatRequest != null) {
            model.analytics.analyticsRepository.logEvent(
                "peer_chat__cancel__initiated", null
            )
            model.viewModelScope.launch {
                model.cancelRequestCoroutine(state)
            }
        }
    }

}
