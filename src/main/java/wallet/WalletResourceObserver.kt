/*
 * Reacts to a wallet together with its request result. When a wallet is present, it asks the
 * fragment's VM to load transactions for that wallet id from offset 0. When the result is a
 * failure, it hands the error response and the activity to PaymentInputAdapter.alternateInstance
 * for dispatch. The two checks are independent, so a failure that arrives with a non-null wallet
 * triggers both.
 */
package wallet

import app.profile.model.UserWallet
import app.ui.route.Result
import app.adapter.PaymentInputAdapter
import com.calvavo.profile.WalletTransactionsFragment

internal class WalletResourceObserver(
    private val fragment: WalletTransactionsFragment
) : (UserWallet?, Result<Any?>) -> Unit {
    override fun invoke(wallet: UserWallet?, walletResource: Result<Any?>) {
        wallet?.apply { fragment.VM.loadTransactions(offset = 0, wallet = id) }

        if (walletResource is Result.Failure)
            PaymentInputAdapter.alternateInstance.dispatch(
                walletResource.errorResponse, fragment.requireActivity()
            )
    }
}
