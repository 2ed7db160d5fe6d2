/*
 * On a Failure wallets result, passes its error response and the fragment's activity to
 * PaymentInputAdapter.alternateInstance.dispatch; other Result kinds are ignored. requireActivity
 * throws if the fragment is not attached.
 */
package app.home.profile

import app.adapter.PaymentInputAdapter
import app.ui.route.Result
import com.calvavo.home.profile.ProfileFragment
import app.profile.model.UserWallet

class WalletsErrorHandler(private val fragment: ProfileFragment) : (Result<List<UserWallet>>) -> Unit {
    override fun invoke(walletsResource: Result<List<UserWallet>>) {
        if (walletsResource is Result.Failure) {
            PaymentInputAdapter.alternateInstance.dispatch(
                walletsResource.errorResponse,
                fragment.requireActivity()
            )
        }
    }
}
