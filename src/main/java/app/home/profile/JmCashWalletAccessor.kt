/*
 * Selector returning the state's JM cash wallet, which may be null.
 */
package app.home.profile

import app.profile.model.UserWallet

object JmCashWalletAccessor : (ProfileViewState) -> UserWallet? {
    override fun invoke(state: ProfileViewState): UserWallet? = state.jmCashWallet
}
