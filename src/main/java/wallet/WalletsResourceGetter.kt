/*
 * Exposes a property reference that reads the result of the wallet list request from the wallet
 * view state.
 */
package wallet

val WalletsResourceGetter = WalletViewState::walletsResource
