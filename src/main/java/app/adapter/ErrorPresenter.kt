package app.adapter

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a failed request to the user: a snackbar on [rootView] when the error's type is "snack" (or
 * when it is not to be shown as a dialog), otherwise a dialog with the title and the message.
 */
object ErrorPresenter {

    fun show(
        activity: Activity,
        title: String,
        message: String?,
        imageUrl: String?,
        type: String?,
        visible: Boolean = true,
        rootView: View? = null
    ) {
        if (activity.isFinishing) return
        val text = message ?: title
        if (type == "snack" || !visible) {
            val anchor = rootView ?: activity.findViewById(android.R.id.content) ?: return
            Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
