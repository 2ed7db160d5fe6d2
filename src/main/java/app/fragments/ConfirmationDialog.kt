package app.fragments

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * A yes/no dialog: a title, a description, a positive button that runs [Builder.clickListener]
 * and a negative button that only closes the dialog. Both buttons close it.
 */
object ConfirmationDialog {

    class Builder(val context: Context) {
        var title: CharSequence? = null
        var description: CharSequence? = null
        var positiveButtonText: CharSequence? = null
        var negativeButtonText: CharSequence? = null
        var clickListener: ((View) -> Unit)? = null

        fun build(): AlertDialog {
            val listener = clickListener
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setNegativeButton(negativeButtonText, null)
                .create()
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText) { _, _ ->
                listener?.invoke(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            }
            return dialog
        }
    }
}
