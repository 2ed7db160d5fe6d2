/*
 * Shows a one-time extension-enabled dialog in response to conversation-detail results. It ignores
 * anything but a successful result for an open conversation with a non-blank id. It also needs a
 * conversation in the view model state and an issue-reported flag of true. A prefs string list
 * records the conversation ids already shown, capped by a remote config count. After the dialog is
 * shown and its view logged, the current id is appended to that list.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexFragment
import app.chat3.ConversationDetail
import app.fragments.BlacklistDialog
import app.ui.route.Result

internal class ExtensionEnabledDialogHandler(val fragment: RalteDexFragment) :
        (Boolean?, Result<ConversationDetail>) -> Unit {
    override fun invoke(isIssueReported: Boolean?, conversationDetails: Result<ConversationDetail>) {
        // Results that are not Success stop here.
        val convDetails = (conversationDetails as? Result.Success<ConversationDetail>)?.data ?: return
        if (convDetails.conversationId.isBlank() || convDetails.isClosed) return
        val state = fragment.viewModel().state()
        val conversation = state.conversation
        // Both null and false skip the dialog.
        if (conversation != null && isIssueReported == true) {
            val prefs = fragment.prefs()
            val conversationId = conversation.conversationId
            // The id checked and stored comes from the view state's conversation, not from
            // convDetails.
            val shownConversationIds =
                    prefs.getStringList("state__peer_chat_fragment__extension_enabled__conversation_ids")
            // Shown once per conversation, for at most the configured number of conversations
            if (shownConversationIds.size >= prefs.remoteConfig.provider.getInt("peer_chat__extension_enabled_max_count")
                    || shownConversationIds.contains(conversationId)) return
            val dlg_builder = BlacklistDialog.BlacklistDialogBuilder(fragment.requireContext())
            dlg_builder.title = fragment.remoteConfig().provider.getString("peer_chat__extension__enabled_dialog_title")
            dlg_builder.message = fragment.remoteConfig().provider.getString("peer_chat__extension__enabled_dialog_desc")
            dlg_builder.negativeText = state.extensionSuccessDialogText
            dlg_builder.cancelText = fragment.remoteConfig().provider.getString("peer_chat__extension__enabled_dialog_cancel_txt")
            dlg_builder.onCancel = ExtensionEnabledClickHandler(fragment, dlg_builder)
            BlacklistDialog(dlg_builder).show()
            fragment.analytics().tracker.logEvent("raltedex__extension_enabled_dialog_view")
            // The list is read again under the same key used for the cap and duplicate check, and
            // the new id is added to it.
            val updatedPrefs = fragment.prefs()
            updatedPrefs.addToStringList(
                    "state__peer_chat_fragment__extension_enabled__conversation_ids",
                    conversationId,
                    updatedPrefs.getStringList("state__peer_chat_fragment__extension_enabled__conversation_ids")
            )
        }
    }
}
