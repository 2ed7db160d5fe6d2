/*
 * Sends a tapped currency type, with the owning fragment, to ProfileFragment.navigateFromTab.
 */
package app.home.profile

import com.calvavo.home.profile.ProfileFragment
import app.profile.model.CurrencyType

class PrimaryCurrencyHandler(
        private val fragment: ProfileFragment,
) : Function1<CurrencyType, Unit> {
    override fun invoke(currencyType: CurrencyType) = ProfileFragment.navigateFromTab(fragment, currencyType)


}
