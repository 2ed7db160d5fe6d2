/*
 * Passes a tapped currency type and its fragment to ProfileFragment.navigateFromTab, as
 * PrimaryCurrencyHandler does.
 */
package app.home.profile

import com.calvavo.home.profile.ProfileFragment
import app.profile.model.CurrencyType

class SecondaryCurrencyHandler(
    private val fragment: ProfileFragment,
) : Function1<CurrencyType, Unit> {
    override fun invoke(currencyType: CurrencyType) = ProfileFragment.navigateFromTab(fragment, currencyType)


}
