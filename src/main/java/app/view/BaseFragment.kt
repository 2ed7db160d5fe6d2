/*
 * Fragment base class with helpers for showing feedback to the user. Text, or a Message resolved
 * against the context, goes into a long Snackbar on the fragment's view with a dismiss action, and
 * plain text can go into a short Toast. The static showSnackbar lets callers outside the fragment
 * reuse the extension.
 */
package app.view

import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.text.Message
import com.google.android.material.snackbar.Snackbar
import com.calvavo.R

abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Shows [message] in [fragment]'s snackbar (the static form the screens call). */
        @JvmStatic
        fun showSnackbar(fragment: BaseFragment, message: CharSequence) = with(fragment) { message.showSnackbar() }
    }

    fun CharSequence.showSnackbar(anchorView: View? = null) {
        // Any failure while showing the snackbar is ignored
        try {
            Snackbar.make(
                requireView(), this, Snackbar.LENGTH_LONG
            ).apply {
                setAnchorView(anchorView)
                setAction(R.string.btn_dismiss, NoOpClickListener.instance)
            }.show()
        } catch (e: Exception) {

        }
    }

    fun showMessage(message: Message) {
        message.resolve(requireContext()).showSnackbar()
    }

    fun showToast(message: CharSequence) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
