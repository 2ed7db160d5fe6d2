package app.payments.ui

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.adapter.PaymentInputAdapter
import app.navigation.destinations.OnboardingContactDestination
import app.profile.model.User2
import app.ui.route.Result
import app.view.closeFragment
import app.view.navigateWithAction
import com.calvavo.payments.SubscriptionsFragment
import com.razorpay.Checkout
import kotlinx.coroutines.launch
import org.json.JSONObject
import payment.Order
import payment.PaymentStatus
import payment.SubscriptionItem

/** The order being created: the CTA shows loading meanwhile, a failure is shown as the app's error. */
class CreateOrderObserver(private val fragment: SubscriptionsFragment) : (Result<Order>) -> Unit {
    override fun invoke(resource: Result<Order>) {
        fragment.binding?.setLoading(resource is Result.Loading)
        if (resource is Result.Failure) {
            PaymentInputAdapter.alternateInstance.dispatch(resource.errorResponse, fragment.requireActivity())
        }
    }
}

/** The signed-in user: once the phone asked for is verified, the pending phone update is cleared. */
class UserObserver(private val fragment: SubscriptionsFragment) : (User2?) -> Unit {
    override fun invoke(user: User2?) {
        val verified = user?.userContact?.let { it.phoneNumber?.isNotEmpty() == true && it.verified == true } == true
        if (verified && fragment.viewModel.currentState().shouldShowPhoneNumberUpdate) {
            fragment.viewModel.setState(ToggleFlagState)
        }
    }
}

/** A plan tapped (or preselected): the plan rows show the selection and the CTA needs one. */
class OrderCheckoutObserver(private val fragment: SubscriptionsFragment) : (SubscriptionItem?, User2?) -> Unit {
    override fun invoke(selected: SubscriptionItem?, user: User2?) {
        fragment.binding?.actionButton?.isEnabled = selected != null
        SubscriptionListBuilder(fragment).invoke(selected, fragment.viewModel.currentState().subscriptionsList)
    }
}

/** The plans of the screen: on success their rows are built (best value preselected). */
class PlansByScreenHandler(
    private val binding: app.subscription.ui.SubscriptionBinding,
    private val fragment: SubscriptionsFragment,
) : (Result<List<SubscriptionItem>>) -> Unit {
    override fun invoke(resource: Result<List<SubscriptionItem>>) {
        if (resource is Result.Success) {
            SubscriptionListBuilder(fragment).invoke(fragment.viewModel.currentState().selectedSubscription, resource.data)
        }
    }
}

/**
 * The phone check: an unverified phone opens the contact screen to add and verify it. The request is
 * one-shot: it is cleared as the screen opens, so the plans screen rebuilt on the way back does not
 * open it again.
 */
class PhoneNumberUpdateObserver(private val fragment: SubscriptionsFragment) : (Boolean) -> Unit {
    override fun invoke(shouldShowPhoneNumberUpdate: Boolean) {
        if (!shouldShowPhoneNumberUpdate) return
        val state = fragment.viewModel.currentState()
        fragment.viewModel.setState(ToggleFlagState)
        val contact = state.user?.userContact
        fragment.navigateWithAction(
            OnboardingContactDestination(contact?.phoneNumber, contact?.id, true, state.hasComeFromNudge),
            null
        )
    }
}

/**
 * The created order opens the checkout once (the same order is not opened again when the plan or
 * user changes), after the order row starts being watched; the checkout answers the hosting
 * activity, which records the payment.
 */
class CheckoutStateObserver(private val fragment: SubscriptionsFragment) : (Result<Order>, SubscriptionItem?, User2?) -> Unit {
    private var openedOrderId: String? = null

    override fun invoke(resource: Result<Order>, selected: SubscriptionItem?, user: User2?) {
        if (resource !is Result.Success || resource.data.id == openedOrderId) return
        val order = resource.data
        openedOrderId = order.id
        try {
            val checkout = Checkout()
            // Razorpay key id
            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")
            val options = JSONObject()
            val prefill = JSONObject()
            options.put("description", selected?.name ?: order.subscriptionFor?.value ?: "")
            options.put("currency", order.currency ?: "")
            options.put("amount", order.amount ?: 0)
            options.put("order_id", order.id)
            prefill.put("email", fragment.paymentsRemoteConfig.remoteConfig.getString("peer_chat_guidelines_query_email"))
            prefill.put("contact", user?.userContact?.phoneNumber.orEmpty())
            options.put("name", "ExampleCo")
            options.put("theme.color", "#3399cc")
            options.put("attempts", 1)
            options.put("timeout", 300)
            options.put("retry", JSONObject().put("enabled", false).put("max_count", 1))
            options.put("prefill", prefill)
            options.put("readonly", JSONObject().put("email", true).put("contact", !user?.userContact?.phoneNumber.isNullOrEmpty()))
            val model = fragment.viewModel
            model.viewModelScope.launch { getOrderUpdatesCoroutine(model, order.id) }
            fragment.checkoutHelper = checkout
            checkout.open(fragment.activity, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The watched order's status as the screen shows it: paid closes the screen, failed says so. */
class OrderStatusObserver(private val fragment: SubscriptionsFragment) : (Order?) -> Unit {
    override fun invoke(order: Order?) {
        val context = fragment.context ?: return
        when (order?.paymentStatus) {
            PaymentStatus.PAID -> {
                Toast.makeText(context, context.getString(com.calvavo.R.string.payment_successful), Toast.LENGTH_SHORT).show()
                fragment.closeFragment()
            }
            PaymentStatus.FAILED -> Toast.makeText(context, context.getString(com.calvavo.R.string.payment_failed), Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
