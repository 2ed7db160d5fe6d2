package webpage

import androidx.fragment.app.Fragment

/**
 * The app bar's back button: acts as the system back press of the fragment's activity.
 */
class BackPressListener(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
