/*
 * Suspends on walletRepository.getUser() and discards its result.
 */
package app.home

import com.calvavo.home.HomeViewModel

suspend fun HomeViewModel.stateCollectCoroutine() {
    walletRepository.getUser()
}
