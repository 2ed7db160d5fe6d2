/*
 * Hides the keyboard, then has RalteDexFragment.showInfo open the SOS info page with the localized
 * SOS label and the Sos screen.
 */
package app.raltedex

import app.navigation.Screen
import app.view.hideKeyboardFor
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment

class SosAction(private val fragment: RalteDexFragment) : () -> Unit {

    override fun invoke() {
        fragment.hideKeyboardFor()
        RalteDexFragment.showInfo(
            fragment, "https://app.example/sos",
            fragment.getString(R.string.chat_action_sos), Screen.Sos
        )
    }
}
