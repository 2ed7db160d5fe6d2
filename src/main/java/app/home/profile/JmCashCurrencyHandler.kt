/*
 * Passes the clicked currency type and its fragment to ProfileFragment.navigateFromTab without
 * checking which type it is.
 */
package app.home.profile

import com.calvavo.home.profile.ProfileFragment
import app.profile.model.CurrencyType

class JmCashCurrencyHandler(
    private val fragment: ProfileFragment
) : (CurrencyType) -> Unit {
    override fun invoke(currencyType: CurrencyType) {
        ProfileFragment.navigateFromTab(fragment, currencyType)
    }
}
