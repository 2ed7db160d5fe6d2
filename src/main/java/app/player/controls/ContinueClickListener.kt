package app.player.controls

import android.view.View
import app.raltedex.RalteDexGuidelinesDialog

/**
 * The guidelines dialog's continue button: tells the listener the guidelines were understood,
 * then closes the dialog (as ActionClickListener case 22 does).
 */
class ContinueClickListener(private val dialog: RalteDexGuidelinesDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.onContinueListener.invoke("raltedex_guidelines__understand_clicked")
        dialog.dismissAllowingStateLoss()
    }
}
