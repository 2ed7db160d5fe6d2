/*
 * Builds a two-button Material alert. The title, text and button labels are read once, in build(),
 * while primaryAction and secondaryAction are read when a button is clicked.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's two-button alert: a title, a text, a primary and a secondary action. */
object CustomAlertDialog {

    class AlertDialogPresenter(private val context: Context) {
        var title: String? = null
        var mainText: String? = null
        var primaryCta: String? = null
        var secondaryCta: String? = null
        /**
         * Both actions default to no-ops, so setting a label without an action just closes the
         * dialog.
         */
        var primaryAction: () -> Unit = {}
        var secondaryAction: () -> Unit = {}

        fun build(): AlertDialog = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(mainText)
            .setPositiveButton(primaryCta) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, so the action runs after the alert is closed.
                primaryAction()
            }
            .setNegativeButton(secondaryCta) { dialog, _ ->
                dialog.dismiss()
                secondaryAction()
            }
            .create()
    }
}
