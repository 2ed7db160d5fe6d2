/*
 * A callback that passes the redeem fragment's hosting activity and the five captured strings to
 * sendFeedbackEmail, in constructor order. The strings are fixed when the action is built, so
 * later changes to the state do not reach an existing instance. requireActivity throws if the
 * fragment is not attached when the action is invoked.
 */
package wallet

import app.view.sendFeedbackEmail
import com.calvavo.profile.WalletRedeemFragment

internal class RedeemSuccessDialogAction(
    private val fragment: WalletRedeemFragment,
    private val dialogTitle: String,
    private val dialogDesc: String,
    private val ctaTitle: String,
    private val successTitle: String,
    private val successDesc: String
) : () -> Unit {
    override fun invoke() {
        sendFeedbackEmail(
            fragment.requireActivity(),
            dialogTitle,
            dialogDesc,
            ctaTitle,
            successTitle,
            successDesc
        )
    }
}
