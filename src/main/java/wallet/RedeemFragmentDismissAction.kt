/*
 * A no-argument callback that closes the redeem fragment through closeFragment each time it is
 * invoked.
 */
package wallet

import app.view.closeFragment
import com.calvavo.profile.WalletRedeemFragment

internal class RedeemFragmentDismissAction(
    private val fragment: WalletRedeemFragment
) : () -> Unit {
    override fun invoke() {
        fragment.closeFragment()
    }
}
