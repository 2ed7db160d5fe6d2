/*
 * Turns a created payment order into an open Razorpay checkout. On success it builds the checkout
 * options JSON from the order and the user's phone number, starts listening for updates on that
 * order through the view model, opens the checkout in the fragment's activity and then clears the
 * dialog state. Any exception thrown along the way is only printed, so the dialog state stays as
 * it was. A failed order request is handed to RalteDexActionHandler with its error response;
 * loading and other results are ignored.
 */
package app.raltedex

import app.adapter.PaymentInputAdapter
import app.profile.model.User2
import app.raltedex.RalteDexActionHandler as ActionHandler
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexFragment
import com.razorpay.Checkout
import org.json.JSONObject
import payment.Order

internal class CheckoutStateHandler(private val fragment: RalteDexFragment) : Function2<Result<Order>, User2?, Unit> {
    override fun invoke(resource: Result<Order>, user: User2?) {
        when (resource) {
            is Result.Success -> {
                try {
                    fragment.checkout = Checkout()
                    // Razorpay key id
                    fragment.checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")
                    val options = JSONObject()
                    val retryObj = JSONObject()
                    val prefill = JSONObject()
                    val order = resource.data
                    options.put("description", order.subscriptionFor?.title ?: "")
                    options.put("currency", order.currency ?: "")
                    // A missing amount is sent as 0 rather than left out.
                    options.put("amount", order.amount ?: 0)
                    options.put("order_id", order.id)
                    prefill.put("email", fragment.remoteConfig.source.getString("peer_chat_guidelines_query_email"))
                    prefill.put("contact", user?.userContact?.phoneNumber.toString())
                    options.put("name", "ExampleCo")
                    options.put("theme.color", "#3399cc")
                    options.put("attempts", 1)
                    options.put("timeout", 300)
                    retryObj.put("enabled", false)
                    retryObj.put("max_count", 1)
                    options.put("retry", retryObj)
                    options.put("prefill", prefill)
                    val readOnlyFields = JSONObject()
                    readOnlyFields.put("email", true)
                    readOnlyFields.put("contact", true)
                    options.put("readonly", readOnlyFields)

                    // Listening for updates on this order id begins before the checkout opens.
                    fragment.viewModel.launchListenForOrderUpdatesCoroutine(order.id)

                    fragment.checkout.open(fragment.activity, options)
                    // Reached only if open returns without throwing.
                    fragment.viewModel.setState(ClearDialogStateReducer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Result.Failure -> {
                ActionHandler.dispatch(PaymentInputAdapter.alternateInstance, resource.errorResponse, fragment.requireActivity())
            }
            else -> {}
        }
    }
}
