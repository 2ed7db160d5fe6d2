/*
 * Exposes a property reference that reads the premium-minute transaction list from a wallet state.
 */
package wallet

val PremMinTransactionsGetter2 = WalletViewState::premMinTransactions
