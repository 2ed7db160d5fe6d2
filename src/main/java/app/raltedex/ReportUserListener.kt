/*
 * Handles events from the report-user dialog for one conversation. Selecting a tag logs an
 * analytics event with every configured tag, the chosen tag and the earlier tags. Submitting
 * non-blank text starts the report request through the view model, while blank text only shows a
 * snackbar on the fragment's root view. Cancelling does nothing.
 */
package app.raltedex

import android.content.Context
import app.chat3.ConversationDetail
import app.report.ReportUserDialog
import app.view.BaseFragment
import app.view.ModeClickListener
import com.google.android.material.snackbar.Snackbar
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.ReportTag
import com.calvavo.raltedex.RalteDexViewModel
import java.util.HashMap

class ReportUserListener(
    private val viewModel: RalteDexViewModel,
    private val conversationDetail: ConversationDetail,
    private val state: RalteDexState,
    private val context: Context,
    private val fragment: BaseFragment,

    ) : ReportUserDialog.Listener {
    override fun onTagSelected(selectedTag: ReportTag, previousTags: List<ReportTag>?) {
        val analytics = viewModel.analytics
        val allTags = viewModel.configRepository.getReportTags()
        val params = HashMap<String, Any>()
        params["all_options"] = allTags.map { it.text }
        params["current_selected_option"] = selectedTag.text.toString()
        // When previousTags is null the logged value is the string null.
        params["previous_selected_option"] = previousTags?.map { it.text }.toString()
        analytics.tracker.logEvent("raltedex__report_user_select_tag_event", params)
    }

    override fun onCancel() {

    }

    override fun onSubmit(input: String) {
        if (!input.isBlank()) {
            // The reported id comes from the extension payable object, or is empty when that is
            // absent.
            val reportedConversationId = state.isExtensionPayable?.objectId ?: ""
            viewModel.launchReportUserCoroutine(
                conversationDetail,
                reportedConversationId,
                input
            )
        } else {
            val message = context.getString(R.string.empty_input_message)
            val root = fragment.requireView()
            // Any failure while building or showing the snackbar is swallowed.
            try {
                Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                    .run {
                        setAnchorView(null as android.view.View?)
                        setAction(R.string.btn_dismiss, ModeClickListener.ALT_MODE)
                        show()
                    }
            } catch (f: Exception) {

            }
        }
    }

}
