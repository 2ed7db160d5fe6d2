/*
 * Click callback that dismisses the given booking dialog, whatever view was clicked.
 */
package app.home.profile

import android.view.View

class DismissDialogOnClick(
    val dialog: ExpertBookingDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
