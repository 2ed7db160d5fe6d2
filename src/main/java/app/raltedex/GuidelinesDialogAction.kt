/*
 * Decides, when conversation details arrive, whether to show the guidelines dialog or restore the
 * keyboard. It keeps the IDs of conversations that were already shown the dialog in a stored
 * preference list. It records the current ID before showing the dialog and sets the ShowGuidelines
 * state afterwards.
 */
package app.raltedex

import app.binding2.ChatScreenBinding
import app.chat3.ConversationDetail
import app.ui.route.Result
import app.view.hideKeyboard
import app.view.showKeyboard
import com.calvavo.raltedex.RalteDexFragment

internal class GuidelinesDialogAction(
    private val fragment: RalteDexFragment,
    private val binding: ChatScreenBinding,
) : (Result<*>, Boolean, Boolean?) -> Unit {
    override fun invoke(result: Result<*>, markRead: Boolean, keyboardVisible: Boolean?) {
        val conversationDetails = (result as? Result.Success<*>)?.data
        val cd = conversationDetails as ConversationDetail?
        if (markRead || cd == null) return
        val convId = cd.conversationId
        // Blank IDs and closed conversations get neither the dialog nor a keyboard change.
        if (!convId.isNotBlank() || cd.isClosed) return
        val convIdsList = fragment.preferences.getStoredList("state__peer_chat_fragment__guidelines__conversation_ids")
        // The guidelines are shown for at most three conversations, once each
        if (convIdsList.size < 3 && !convIdsList.contains(convId)) {
            // Example: with [a, b] stored and ID c, the size is 2 < 3 and there is no match, so c
            // is added and the dialog shows; a fourth ID later finds 3 entries and gets no dialog.
            val preferences = fragment.preferences
            // The list is re-read from preferences and passed in, and addToStoredList appends the
            // ID and rewrites the whole key.
            preferences.addToStoredList(
                "state__peer_chat_fragment__guidelines__conversation_ids",
                convId,
                preferences.getStoredList("state__peer_chat_fragment__guidelines__conversation_ids")
            )
            fragment.context?.hideKeyboard(fragment.chatBinding.messageView)
            GuidelinesDialogSheet(
                fragment.ralteDexRemoteConfig.fetchGuidelinesTitle(),
                fragment.ralteDexRemoteConfig.fetchGuidelines(),
                fragment.ralteDexRemoteConfig.remoteConfig.getString("peer_chat_guidelines_query_text"),
                fragment.ralteDexRemoteConfig.remoteConfig.getString("peer_chat_guidelines_query_email"),
                fragment.ralteDexRemoteConfig.remoteConfig.getString("peer_chat_guidelines_cta_text"),
                fragment.ralteDexRemoteConfig.remoteConfig.getString("peer_chat_guidelines_header_img_url"),
                GuidelinesDismissAction(fragment)
            ).show(fragment.childFragmentManager, "raltedexGuidelinesDialog")
            fragment.viewModel.setState(ShowGuidelines)
        } else if (keyboardVisible == true) {
            fragment.context?.showKeyboard(binding.messageView)
        }
    }
}
