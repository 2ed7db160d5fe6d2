/*
 * Shows a confirmation dialog for deleting the account when its settings item is clicked. The
 * click is reported through handleItemClick first. Four string resources then fill the dialog's
 * title, description and button labels. UserActionClickHandler, built on the same fragment, is set
 * as the dialog's click listener.
 */
package app.analytics2

import app.fragments.ConfirmationDialog
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

class DeleteAccountClick(
    private val fragment: SettingsFragment
) : (String) -> Unit {
    /**
     * The String argument is not used.
     */
    override fun invoke(it: String) {
        fragment.handleItemClick(R.string.item_delete_account_title)
        val deleteAccountTitle = fragment.getText(R.string.dialog_title_delete_account)
        val deleteAccountDesc = fragment.getText(R.string.dialog_desc_delete_account)
        val deleteButtonText = fragment.getText(R.string.delete)
        val cancelButtonText = fragment.getText(R.string.cancel)
        val builder =
            ConfirmationDialog.Builder(fragment.requireContext()).apply {
                title = deleteAccountTitle
                description = deleteAccountDesc
                positiveButtonText = deleteButtonText
                negativeButtonText = cancelButtonText
                clickListener = UserActionClickHandler(fragment)
            }
        builder.build().show()
    }
}
