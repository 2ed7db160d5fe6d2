/*
 * Wraps a dialog as a no-argument callback that dismisses it when invoked.
 */
package app.raltedex

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
