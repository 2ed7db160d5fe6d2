/*
 * Runs UpdateFeedbackForChat with the state snapshot it receives. The work is launched on
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class LaunchAction(private val model: RalteDexViewModel) : (RalteDexState) -> Unit {
    override fun invoke(state: RalteDexState) {
        model.viewModelScope.launch { UpdateFeedbackForChat(model, state)() }
    }
}
