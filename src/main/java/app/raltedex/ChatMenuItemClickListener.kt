/*
 * Routes a chat menu selection to its action. The listener receives a menu item id, hides the
 * keyboard, and then either opens an info screen or shows a confirmation dialog. The dialog cases
 * are end, delete, report and block, and each reads the view model's current state first. Its
 * callback gets the view model and the conversation. These four actions show nothing when the
 * state holds no conversation, and an id that matches no branch only hides the keyboard.
 */
package app.raltedex

import androidx.annotation.IdRes
import app.report.ReportUserDialog
import app.raltedex.ReportUserListener as ReportUserInputCallback
import app.fragments.TextInputDialog
import app.navigation.Screen
import app.view.hideKeyboardFor
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.ReportTag
import com.calvavo.raltedex.RalteDexFragment
import com.calvavo.raltedex.RalteDexViewModel

/**
 * Implements the function type (Int) -> Unit, so an instance can be passed wherever a plain
 * item-id handler is expected.
 */
class ChatMenuItemClickListener(private val fragment: RalteDexFragment) : (Int) -> Unit {
    override fun invoke(@IdRes itemId: Int) {
        // Runs before the id is matched, so it happens for every item id, including ones no branch
        // handles.
        fragment.hideKeyboardFor()
        when (itemId) {
            R.id.chat_action_end_chat -> {
                // State is read once, at click time; the dialog and its callback keep this
                // snapshot's conversation and do not see later updates.
                val viewState = fragment.viewModel.currentState()
                val viewModel: RalteDexViewModel = fragment.viewModel
                // A missing user name becomes empty text in the title, unlike the delete branch,
                // which falls back to "User".
                val userName = viewState.userName.orEmpty()
                val context = fragment.requireContext()
                val conversation = viewState.conversation
                // With no conversation in state nothing is shown; otherwise the non-null
                // conversation is passed on as it.
                conversation?.let {
                    val title = context.getString(R.string.end_chat_title, userName)
                    // Shown with cancelable false, like the delete dialog; only the block dialog
                    // passes true.
                    TextInputDialog.show(
                        context,
                        title,
                        context.getString(R.string.end_chat_subtitle),
                        R.drawable.ic_end_chat,
                        cancelable = false,
                        hintRes = R.string.end_chat_title,
                        positiveRes = android.R.string.ok,
                        negativeRes = android.R.string.cancel,
                        textInputCallback = EndChatTextInputCallback(
                            viewModel,
                            it
                        )
                    )
                }
            }

            // Opens an info view through the fragment's companion helper, with a fixed address,
            // the menu item's own label as title and the FAQs screen tag.
            R.id.chat_action_faqs -> {
                RalteDexFragment.showInfo(
                    fragment,
                    "https://company.example/faqs",
                    fragment.getString(R.string.chat_action_faqs),
                    Screen.Faqs
                )
            }

            // Same helper as the FAQs branch, but with the help-and-resources address, label and
            // screen tag.
            R.id.chat_action_help_n_resources -> {
                RalteDexFragment.showInfo(
                    fragment,
                    "https://company.example/helpnresources",
                    fragment.getString(R.string.chat_action_help_n_resources),
                    Screen.HelpAndResources
                )
            }

            R.id.chat_action_delete_chat -> {
                val viewState = fragment.viewModel.currentState()
                val viewModel: RalteDexViewModel = fragment.viewModel
                val context = fragment.requireContext()
                // Falls back to the literal "User" when no name is known, so the title never shows
                // an empty name.
                val name = viewState.userName ?: "User"
                viewState.conversation?.let {
                    val title = context.getString(R.string.delete_chat_title, name)
                    TextInputDialog.show(
                        context,
                        title,
                        context.getString(R.string.delete_chat_subtitle),
                        R.drawable.ic_delete,
                        cancelable = false,
                        hintRes = R.string.delete_chat_title,
                        positiveRes = R.string.btn_confirm_delete,
                        negativeRes = R.string.btn_cancel,
                        textInputCallback = DeleteChatTextInputCallback(
                            viewModel,
                            it
                        )
                    )
                }
            }

            R.id.chat_action_report_user -> {
                val viewState = fragment.viewModel.currentState()
                val viewModel: RalteDexViewModel = fragment.viewModel
                val remoteConfig = fragment.remoteConfig
                // Report tags are fetched from remote config on every click and become the
                // dialog's tag choices.
                val localTags: List<ReportTag> = fragment.remoteConfig.fetchReportTags()
                val userName = viewState.userName.orEmpty()
                val conversation = viewState.conversation
                val context = fragment.requireContext()
                conversation?.let {
                    val title = context.getString(R.string.report_user_title, userName)
                    // The subtitle is looked up by key in remote config, so its text depends on
                    // the fetched config.
                    val subtitle = remoteConfig.remoteConfig.getString(
                        "peer_chat__report_user_dialog_subtitle"
                    )
                    // Unlike the end and delete callbacks, this one also receives the state
                    // snapshot, the context and the fragment.
                    val callback = ReportUserInputCallback(
                        viewModel,
                        it,
                        viewState,
                        context,
                        fragment
                    )
                    // Built through a builder that carries the tags, two hint texts and both
                    // button labels; the dialog is shown as soon as it is built.
                    val builder = ReportUserDialog.Builder(context)
                    builder.iconRes = R.drawable.ic_report
                    builder.title = title
                    builder.message = subtitle
                    builder.hint = context.getText(R.string.report_user_input_hint)
                    builder.hintWithoutOptional =
                        context.getText(R.string.report_user_input_hint_without_optional)
                    builder.positiveText = context.getText(R.string.btn_report)
                    builder.negativeText = context.getText(R.string.btn_cancel)
                    builder.tags = localTags
                    builder.callback = callback
                    builder.build().show()
                }
            }

            R.id.chat_action_block_user -> {
                val viewState = fragment.viewModel.currentState()
                val viewModel: RalteDexViewModel = fragment.viewModel
                val context = fragment.requireContext()
                // As in the other dialog branches, nothing happens when the state has no
                // conversation.
                viewState.conversation?.let {
                    val title = context.getString(
                        R.string.block_user_title, viewState.userName.orEmpty()
                    )
                    TextInputDialog.show(
                        context,
                        title,
                        context.getString(R.string.block_user_subtitle),
                        R.drawable.ic_block_user,
                        cancelable = true,
                        hintRes = R.string.block_user_input_hint,
                        positiveRes = R.string.btn_block,
                        negativeRes = R.string.btn_cancel,
                        dialogButtonBackground = R.drawable.bg_rect_rounded_gradient_orange_10,
                        textInputCallback = ReasonInputWatcher(
                            viewState,
                            viewModel,
                            it,
                            context,
                            fragment,
                        )
                    )
                }
            }
        }
    }

}
