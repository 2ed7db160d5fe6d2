package app.view

/**
 * Shows [message] in a snackbar over the fragment's view, as BaseFragment's own form does.
 */
fun BaseFragment.showSnackbar(message: CharSequence) = with(this) { message.showSnackbar() }
