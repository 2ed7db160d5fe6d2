package dialogs

import androidx.fragment.app.DialogFragment

/** A confirmation dialog; its close click tells dismissListener, when set, before it dismisses. */
class ConfirmDialog : DialogFragment() {
    @JvmField var dismissListener: DismissListener? = null

    fun interface DismissListener {
        fun onDismiss()
    }
}
