/*
 * When a non-null user arrives, shows a zero placeholder card in each fragment adapter whose
 * matching state value is still null. The three checks are independent. A missing premium-minutes
 * wallet fills footerAdapter, a missing JM cash wallet fills headerAdapter, and a missing
 * good-feedback count fills emptyAdapter. Each card is wired to its own click handler. A null user
 * changes nothing.
 */
package app.home.profile

import profile.FeedbackCardItem
import profile.WalletItem
import com.calvavo.home.profile.ProfileFragment
import app.profile.model.CurrencyType
import com.calvavo.jumpingmindsdata.user.User
import app.profile.model.UserWallet

class EnsureWalletsLoadedHandler(
    private val fragment: ProfileFragment
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        if (user != null) {
            // State is read once, so all three checks use the same snapshot.
            val state = fragment.viewModel.state
            if (state.premiumMinutesWallet == null) {
                // Clearing before adding leaves the adapter holding just the placeholder, even
                // when this runs more than once.
                fragment.footerAdapter.clear()
                fragment.footerAdapter.add(
                    WalletItem(
                        wallet = UserWallet(balance = 0f, currencyType = CurrencyType.PREMIUM_MINUTES),
                        remoteConfig = fragment.remoteConfig,
                        onClick = PremMinsCurrencyHandler(fragment)
                    )
                )
            }
            if (state.jmCashWallet == null) {
                fragment.headerAdapter.clear()
                fragment.headerAdapter.add(
                    WalletItem(
                        wallet = UserWallet(balance = 0f, currencyType = CurrencyType.JM_CASH),
                        remoteConfig = fragment.remoteConfig,
                        onClick = JmCashCurrencyHandler(fragment)
                    )
                )
            }
            if (state.goodFeedbackCount == null) {
                fragment.emptyAdapter.clear()
                fragment.emptyAdapter.add(
                    FeedbackCardItem(
                        count = 0,
                        remoteConfig = fragment.remoteConfig,
                        onClick = ShowInfoSheetAction(fragment)
                    )
                )
            }
        }
    }
}
