/*
 * Reacts to each conversation-detail result. A successful one may open the guidelines sheet, and a
 * failed one hands its error response to RalteDexActionHandler together with the hosting activity.
 */
package app.raltedex

import app.chat3.ConversationDetail
import app.raltedex.RalteDexActionHandler as NoActionDispatcher
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexFragment

class ConversationDetailsHandler(
    private val fragment: RalteDexFragment
) : Function1<Result<ConversationDetail>, Unit> {
    override fun invoke(value: Result<ConversationDetail>) {
        when (value) {
            is Result.Success -> {
                val conversationDetail = value.data
                // Both flags are compared to literal values, so a null detail or a null extension
                // flag never opens the sheet; only an accepted peer with an unsuccessful extension
                // does.
                if (conversationDetail?.isPeerAccepted == true && conversationDetail?.isExtensionSuccessful == false) {
                    // Checking the view state first keeps the sheet from being shown while it is
                    // already marked visible.
                    if (!fragment.viewModel.state.isGuidelineBottomSheetVisible) {
                        fragment.showGuidelinesSheet()
                    }
                }
            }
            is Result.Failure -> {
                NoActionDispatcher.dispatch(value.errorResponse, fragment.requireActivity())
            }
            else -> Unit
        }
    }
}
