/*
 * Exposes a property reference that reads the result of the redeem wallet request from the wallet
 * view state.
 */
package wallet

val RedeemWalletResourceGetter = WalletViewState::redeemWalletResource
