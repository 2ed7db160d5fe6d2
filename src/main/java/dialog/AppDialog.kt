/*
 * Builds a Material alert with a title, a message, and a positive and a negative button. Texts are
 * fixed when build() runs, while the click handler is looked up only when the button is clicked.
 */
package dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's confirm dialog: a title, a message, a positive action (given the dialog's view) and a cancel. */
object AppDialog {
    class Builder(private val context: Context) {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        /**
         * Defaults to doing nothing, so a dialog with no handler set still builds.
         */
        var onPositiveClick: (View) -> Unit = {}

        fun build(): AlertDialog {
            // lateinit lets the positive-button lambda refer to the dialog that is still being
            // built; that lambda reads it only on click, after the assignment.
            lateinit var dialog: AlertDialog
            dialog = MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText) { _, _ -> onPositiveClick(dialog.window!!.decorView) }
                .setNegativeButton(negativeText) { d, _ -> d.dismiss() }
                .create()
            // build() only creates the dialog; the caller must show() it.
            return dialog
        }
    }
}
