/*
 * Shows an alert when an order's payment status is FAILED; a null order or any other status does
 * nothing. The message is the order's own error message, falling back to the remote config
 * payment_failed_desc text when that is null.
 */
package app.raltedex

import app.fragments.GeneralDialog as AppAlertDialog
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment
import payment.Order
import payment.PaymentStatus

internal class PaymentFailureHandler(private val fragment: RalteDexFragment) : Function1<Order?, Unit> {
    override fun invoke(order: Order?) {
        if (order?.paymentStatus == PaymentStatus.FAILED){

            val builder = AppAlertDialog.AlertDialogBuilder(fragment.requireContext())
            builder.title = builder.context.getString(R.string.failed)
            builder.message = order.errorMessage ?: fragment.remoteConfig.source.getString("payment_failed_desc")
            builder.positiveButtonText = builder.context.getString(R.string.btn_okay)
            builder.build().show()

        }
    }
}
