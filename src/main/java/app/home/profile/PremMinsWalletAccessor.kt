/*
 * Selector returning the state's premium-minutes wallet, which may be null.
 */
package app.home.profile

import app.profile.model.UserWallet

object PremMinsWalletAccessor : (ProfileViewState) -> UserWallet? {
    override fun invoke(state: ProfileViewState): UserWallet? = state.premiumMinutesWallet
}
