/*
 * Reducer for end-conversation results. Success and Failure each log their API event through
 * trackApiResult, and every result, of any kind, is stored in endConversationDetail.
 */
package app.raltedex

import app.chat3.ConversationDetail
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexViewModel

class EndConversationCollector(private val viewModel: RalteDexViewModel) : StateReducer {
    override fun invoke(state: RalteDexState, result: Result<ConversationDetail>): RalteDexState {
        when (result) {
            is Result.Success -> RalteDexViewModel.trackApiResult(viewModel, true, "raltedex__end_api_success")
            is Result.Failure -> RalteDexViewModel.trackApiResult(viewModel, false, "raltedex__end_api_error", result.errorResponse)
            else -> {}
        }
        return state.copy(endConversationDetail = result)
    }
}
