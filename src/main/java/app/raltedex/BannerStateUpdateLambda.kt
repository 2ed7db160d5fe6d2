/*
 * Adapts withState to a coroutine: invoked with the current RalteDexState, it launches
 * TimerAlertCoroutine in the view model's scope with the banner timing values fixed at
 * construction plus that state. It returns right after launching, so the alert work runs
 * asynchronously and stops when viewModelScope is cancelled.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import app.chat3.ChatSession
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class BannerStateUpdateLambda(
    private val viewModel: RalteDexViewModel,
    private val conversation: ChatSession?,
    private val alertMinutes: List<Int>,
    private val chatExtensionAlertMinutes: List<Int>,
    private val chatMaxDurationMins: Int,
    private val secondaryBannerContent: String,
    private val halfMaxDurationMins: Int
) : (RalteDexState) -> Unit {

    override fun invoke(state: RalteDexState) {
        viewModel.viewModelScope.launch(
            block = TimerAlertCoroutine(
                conversation, 
                viewModel, 
                alertMinutes, 
                chatExtensionAlertMinutes, 
                chatMaxDurationMins, 
                secondaryBannerContent, 
                halfMaxDurationMins, 
                state
            )
        )
    }
}
