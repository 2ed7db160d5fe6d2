/*
 * Starts creating an order for the selected plan once the user's phone is known to be verified.
 * Without a non-empty, verified phone number it only sets the flag that shows the phone update
 * prompt. Otherwise it launches in the view model scope and sends the order request. For each
 * result it logs success or failure and stores the result in createOrderResource.
 */
package app.payments.ui

import androidx.lifecycle.viewModelScope
import app.ui.base.logCreateOrderResult
import app.ui.route.Result as ResourceV2
import com.calvavo.payments.SubscriptionsViewModel
import kotlinx.coroutines.launch
import payment.CreateOrderData

class SubscriptionStateHandler(private val model: SubscriptionsViewModel) :
    Function1<PaymentSubscriptionViewState, Unit> {
    override fun invoke(state: PaymentSubscriptionViewState) {
        val hasValidPhoneNumber = state.user?.let { userInfo -> userInfo.userContact?.phoneNumber?.isNotEmpty() == true }
                ?: false
        // Needs both a non-empty number and verified == true; a null user, contact or flag counts
        // as unverified.
        val isPhoneVerified = hasValidPhoneNumber && state.user?.userContact?.verified ?: false
        if (!isPhoneVerified) {
            model.setState {
                copy(shouldShowPhoneNumberUpdate = true)
            }
        } else model.viewModelScope.launch {
            // With no selected plan the launched coroutine does nothing. The amount goes through
            // Float and then Int, which drops any fraction: 99.5 becomes 99.
            state.selectedSubscription?.let { item ->
                val requestData = CreateOrderData(
                    item.amount.toFloat().toInt(), item.currency, item.id, item.country)
                model.collectWithState(
                        model.planRepository.createSubscriptionOrder(requestData)
                ) { resource ->

                    when (resource) {
                        is ResourceV2.Success -> {
                            model.appIdentifier.logCreateOrderResult(
                                    true,
                                    resource.data,
                                    item,
                                    null
                            )
                        }
                        is ResourceV2.Failure -> {
                            model.appIdentifier.logCreateOrderResult(
                                    false,
                                    null,
                                    item,
                                    resource.errorResponse
                            )
                        }
                        else -> {}
                    }
                    // Any other result is stored without logging.
                    copy(
                            createOrderResource = resource
                    )
                }
            }
        }
    }
}
