/*
 * Exposes a property reference that reads the premium-minutes wallet resolved by the wallet view
 * state.
 */
package wallet

val PremMinsWalletGetter = WalletViewState::premMinsWallet
