/*
 * Reducer for extend-chat results: it logs success or error through trackApiResult and stores
 * every result in extendChatResource. For example, a Failure leaves state.conversation unchanged,
 * while a Success also replaces the conversation with its data.
 */
package app.raltedex

import app.chat3.ConversationDetail
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexViewModel

class ExtendChatCollector(
    private val viewModel: RalteDexViewModel
) : StateReducer {
    override fun invoke(state: RalteDexState, result: Result<ConversationDetail>): RalteDexState {
        when (result) {
            is Result.Success -> RalteDexViewModel.trackApiResult(viewModel, true, "raltedex__extend_api_success")
            is Result.Failure -> RalteDexViewModel.trackApiResult(viewModel, false, "raltedex__extend_api_error", result.errorResponse)
            else -> {}
        }
        // conversationDetail is replaced only on success; a loading or failure result keeps
        // the previous value.
        return state.copy(
            extendChatResource = result,
            conversation = (result as? Result.Success)?.data ?: state.conversation
        )
    }
}
