/*
 * Sends the given message through viewModel.stage inside viewModelScope, so the send is cancelled
 * with the view model. The connection id comes from the state's conversation and is null when
 * there is no conversation.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class SendMessageStateAction(
    private val viewModel: RalteDexViewModel,
    private val message: String
) : (RalteDexState) -> Unit {
    override fun invoke(state: RalteDexState) {
        viewModel.viewModelScope.launch {
            viewModel.stage.sendMessage(
                sessionId = viewModel.sessionId,
                connectionId = state.conversation?.connectionId,
                message = message
            )
        }
    }
}
