package app.channel.posts

import android.view.View
import app.fragments.SuccessDialog
import app.fragments.TextInputDialog
import com.calvavo.inspire.InspireFragment
import com.google.android.material.snackbar.Snackbar

// The feed's dialogs and snackbar in the forms its result handlers call them.

/**
 * A dialog with a title, a message and one button; the button closes it and then runs
 * [clickHandler].
 */
fun InspireFragment.showConfirmDialog(
    title: Int,
    confirmMsg: Int,
    confirmBtn: Int,
    isCancelable: Boolean,
    clickHandler: (View) -> Unit
) {
    lateinit var dialog: SuccessDialog
    dialog = SuccessDialog.SuccessDialogBuilder(requireContext()).apply {
        this.title = getText(title)
        this.message = getText(confirmMsg)
        this.buttonText = getText(confirmBtn)
        this.onButtonClick = { view ->
            dialog.dismiss()
            clickHandler(view)
        }
    }.build()
    dialog.setCancelable(isCancelable)
    dialog.show()
}

/** [showConfirmDialog] of [fragment] (Java: InspireFragment.showConfirmDialog(fragment, ...)). */
fun InspireFragment.Companion.showConfirmDialog(
    fragment: InspireFragment,
    title: Int,
    confirmMsg: Int,
    confirmBtn: Int,
    cancelable: Boolean,
    clickHandler: (View) -> Unit
) = fragment.showConfirmDialog(title, confirmMsg, confirmBtn, cancelable, clickHandler)

/**
 * [InspireFragment.showDialog] under the names the block, delete and report dialogs give: the
 * input is enabled when [isInputAllowed], and the confirm button reports the text to [callback].
 */
fun InspireFragment.showDialog(
    title: String,
    subTitle: String,
    icon: Int,
    isInputAllowed: Boolean,
    hintTextId: Int,
    positiveBtnTextId: Int,
    negativeBtnTextId: Int,
    positiveBtnBgResId: Int?,
    callback: TextInputDialog.TextInputCallback
) = showDialog(
    title, subTitle, icon, isInputAllowed, negativeBtnTextId, positiveBtnTextId, hintTextId,
    positiveBtnBgResId, callback
)

/** A short snackbar with [message] over the feed. */
fun InspireFragment.showSnackbar(message: String) =
    Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()

/** [showSnackbar] on [fragment]. */
@JvmName("showSnackbarOn")
fun showSnackbar(fragment: InspireFragment, message: String) = fragment.showSnackbar(message)
