package conversations

import app.binding.MainTabsBindingBase
import app.chat3.ChatRequest
import app.ui.route.Result
import com.calvavo.home.conversations.ConversationListFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * An advisor sees the chat requests that arrived in the sheet; for anyone else the sheet stays
 * hidden. Requests still loading or failed leave the sheet as it is.
 */
class AdvisorTabObserver(
    private val fragment: ConversationListFragment,
    private val mainTabs: MainTabsBindingBase
) : (Boolean?, Result<List<ChatRequest>>) -> Unit {

    override fun invoke(isAdvisor: Boolean?, chatRequests: Result<List<ChatRequest>>) {
        val sheet = fragment.chatRequestBottomSheet
        if (isAdvisor != true) {
            sheet.bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }
        if (chatRequests is Result.Success) sheet.showChatRequests(chatRequests.data)
    }
}
