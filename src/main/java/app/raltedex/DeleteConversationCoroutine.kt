/*
 * Runs the delete flow for one conversation: it logs the action, gets a result source from the
 * repository's checkExtension and collects it into view state, logging API success or error on the
 * way.
 */
package app.raltedex

import app.chat3.ConversationDetail
import com.calvavo.raltedex.RalteDexViewModel
import app.ui.route.Result

class DeleteConversationCoroutine(
    private val viewModel: RalteDexViewModel,
    private val conversationDetail: ConversationDetail
) {
    suspend fun invoke() {
        viewModel.logAction("delete")
        val source = viewModel.repository.checkExtension(conversationDetail)
        viewModel.collectWithState(source) { extensionResult ->
            when (extensionResult) {
                is Result.Success -> {
                    viewModel.logApiResult(true, "raltedex__delete_api_success")
                }

                is Result.Failure -> {
                    viewModel.logApiError(
                        false,
                        "raltedex__delete_api_error",
                        extensionResult.errorResponse
                    )
                }

                else -> {}
            }
            // Every result the lambda receives is stored as deleteConversation in a copy of the
            // state, including results that are neither Success nor Failure and log nothing.
            copy(deleteConversation = extensionResult)
        }
    }
}
