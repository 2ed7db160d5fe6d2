package app.view

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a long snackbar over this fragment's view. */
fun Fragment.showSnackbar(message: CharSequence) {
    Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
}
