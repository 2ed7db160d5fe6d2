/*
 * Fills the profile wallet rows when a user is present. Each non-null wallet replaces its
 * adapter's contents with one WalletItem. Premium minutes go in the footer with
 * PrimaryCurrencyHandler, and JM cash goes in the header with SecondaryCurrencyHandler.
 */
package app.home.profile

import com.calvavo.home.profile.ProfileFragment
import app.profile.model.User2
import app.profile.model.UserWallet
import profile.WalletItem

class WalletsObserver(
        private val fragment: ProfileFragment,
) : Function3<UserWallet?, UserWallet?, User2?, Unit> {

    override fun invoke(premiumMinutesWallet: UserWallet?, jmCashWallet: UserWallet?, user: User2?) {
        if (user == null) return

        // A null wallet leaves its adapter's current items in place.
        premiumMinutesWallet?.let {
            fragment.footerAdapter.update(
                listOf(
                    WalletItem(it, fragment.remoteConfig, PrimaryCurrencyHandler(fragment))
                )
            )
        }
        jmCashWallet?.let {
            fragment.headerAdapter.update(
                listOf(
                    WalletItem(it, fragment.remoteConfig, SecondaryCurrencyHandler(fragment))
                )
            )
        }

    }


}
