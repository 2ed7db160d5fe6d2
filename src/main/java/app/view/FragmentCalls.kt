package app.view

import androidx.fragment.app.Fragment

/** [Fragment.closeFragment] in the form the screens call it. */
fun closeFragment(fragment: Fragment) = fragment.closeFragment()

/** [Fragment.hideKeyboardFor] in the form the screens call it. */
fun hideKeyboardFor(fragment: Fragment) = fragment.hideKeyboardFor()

/** BaseFragment's snackbar (with its dismiss action) over [fragment]'s view, in the form the screens call it. */
fun showSnackbar(fragment: BaseFragment, message: CharSequence) = with(fragment) { message.showSnackbar() }
