/*
 * Handles a tap on the add-favourite icon. After logging the click, it either shows a short
 * snackbar saying the advisor is already in the prefer list, or opens a dialog whose title,
 * guidelines and button texts come from remote config. The branch is chosen from the RalteDexState
 * given at construction.
 */
package app.raltedex

import androidx.core.content.ContextCompat
import app.fragments.AlertDialogBuilder
import ui.setSnackbarColor
import com.google.android.material.snackbar.Snackbar
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.Criteria
import app.criteria.toCriteriaModels
import com.calvavo.raltedex.RalteDexFragment

class AddFavouriteClickHandler(
    private val fragment: RalteDexFragment,
    private val state: RalteDexState
) : () -> Unit {
    override fun invoke() {
        fragment.analyticsLogger.analytics.logEvent("add_fav_icon_click_event")
        // Only an explicit true shows the snackbar; a null conversation or a null flag opens the
        // dialog.
        if (state.conversation?.advisorAddedToPreferList == true) {
            val snackbar = Snackbar.make(
                fragment.chatBinding.messageInput,
                R.string.prefer_advisor_already_added,
                Snackbar.LENGTH_SHORT
            )
            snackbar.setSnackbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
            snackbar.show()
        } else {
            fragment.analyticsLogger.analytics.logButtonClick("add_fav_mwarrior_modal_viewed")
            AlertDialogBuilder(fragment.requireContext()).apply {
                this.title = fragment.remoteConfig.config.getString("peer_chat_fav_mwarrior_dialog_title")
                // A missing criteria array gives an empty guideline list rather than a failure.
                this.guidelines = fragment.remoteConfig.config.getCriteria(
                    "peer_chat_fav_mwarrior_guidelines_for_peer", Array<Criteria>::class.java
                )?.toList()?.toCriteriaModels() ?: emptyList()
                cancelText = fragment.remoteConfig.config.getString("fav_marrior_dialog_cancel_cta")
                confirmText = fragment.remoteConfig.config.getString("fav_marrior_dialog_success_cta")
                isCancellable = true
                iconRes = R.drawable.ic_fav_mwarrior_dialog
                checkedValue = true
                // Confirming hands control to a MentorFavouriteListener built on the same
                // fragment.
                onConfirm = MentorFavouriteListener(fragment)
            }.build().show()
        }
    }

}
