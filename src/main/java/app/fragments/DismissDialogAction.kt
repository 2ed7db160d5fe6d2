/*
 * Closes the given success dialog when a view is clicked, but only while it is still showing.
 */
package app.fragments

import android.view.View

class DismissDialogAction(private val dialog: SuccessDialog):Function1<View, Unit>{
    override fun invoke(view: View) {
        if(dialog.isShowing){
            dialog.dismiss()
        }
    }
}
