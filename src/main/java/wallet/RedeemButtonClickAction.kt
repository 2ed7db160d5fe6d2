/*
 * Click handler that pops the redeem fragment off the back stack through popBackStackSafely; the
 * clicked view is not used.
 */
package wallet

import android.view.View
import app.view.popBackStackSafely
import com.calvavo.profile.WalletRedeemFragment

internal class RedeemButtonClickAction(
    private val fragment: WalletRedeemFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.popBackStackSafely()
    }
}
