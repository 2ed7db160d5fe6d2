package app.dialog

import android.content.Context
import app.fragments.SuccessDialog

/** The app's one-button message dialog: a title, a line under it and the button's text (it dismisses). */
object AppDialog {
    class Builder(private val context: Context) {
        var title: CharSequence? = null
        var subTitle: CharSequence? = null
        var buttonText: CharSequence? = null

        fun build(): SuccessDialog = SuccessDialog.SuccessDialogBuilder(context).also {
            it.title = title
            it.message = subTitle?.takeIf { text -> text.isNotEmpty() }
            it.buttonText = buttonText
        }.build()
    }
}
