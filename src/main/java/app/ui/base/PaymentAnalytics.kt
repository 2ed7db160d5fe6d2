/*
 * Builds parameter maps for payment events and logs them on the analytics tracker. Order and
 * subscription fields are flattened into one string-keyed map, with empty strings or fixed
 * defaults standing in for missing values, so a create-order event carries the same keys whether
 * or not an order or item is passed. Error events add the response code and the GraphQL error
 * title and message on top. Option selection is logged as its own event with the current and
 * previous choice.
 */
package app.ui.base

import analytics.AnalyticsTracker
import analytics.logClick
import analytics.logEvent
import app.view.util.UiConstants
import app.ui.route.ErrorResponse
import payment.Order
import payment.SubscriptionFor
import payment.SubscriptionItem

class PaymentAnalytics(private val analyticsRepository: AnalyticsTracker) {

  /** The tracker the events go to (screens log their own events on it). */
  val analytics: AnalyticsTracker get() = analyticsRepository

  /**
   * Logs one of two click events, chosen by whether the cohort benefit unlock succeeded.
   */
  fun trackCohortUnlock(success: Boolean) {
    if (success) {
      analyticsRepository.logClick("cohort_unlock_benefit_success")
    } else {
      analyticsRepository.logClick("cohort_unlock_benefit_error")
    }
  }

  fun trackCreateOrder(
      success: Boolean,
      order: Order? = null,
      subscriptionItem: SubscriptionItem? = null,
      error: ErrorResponse? = null,
  ) {
    val paramOrderInfo = HashMap<String, Any?>()
    // Order fields are copied in first, and every order key is present even with a null order,
    // e.g. the amount then becomes the string "null".
    paramOrderInfo.putAll(buildOrderParams(order))

    val paramItemInfo = HashMap<String, Any?>()
    paramItemInfo["payments__subscription__id"] = subscriptionItem?.id ?: ""
    paramItemInfo["payments__subscription__name"] = subscriptionItem?.name ?: ""
    paramItemInfo["payments__subscription__desc"] = subscriptionItem?.description ?: ""
    paramItemInfo["payments__subscription__amount"] = subscriptionItem?.amount ?: ""
    paramItemInfo["payments__subscription__currency_type"] = subscriptionItem?.currency ?: ""
    // Country is stringified, so a missing item logs "null" here instead of an empty string.
    paramItemInfo["payments__subscription__country"] = subscriptionItem?.country.toString()
    // A subscription type of 0 or missing logs an empty string; any other value is mapped to a
    // plan name by UiConstants.planName.
    paramItemInfo["payments__subscription__type"] = subscriptionItem?.subscriptionType?.takeIf { it != 0 }?.let { UiConstants.planName(it) } ?: ""
    paramItemInfo["payments__subscription__for"] = subscriptionItem?.subscriptionFor?.value ?: ""
    paramItemInfo["payments__subscription__activation_date"] = subscriptionItem?.activationDate ?: ""
    paramItemInfo["payments__subscription__expiry_date"] = subscriptionItem?.expiryDate ?: ""
    // Missing duration logs -1 and missing selection logs false, so these two keys keep numeric
    // and boolean values.
    paramItemInfo["payments__subscription__duration"] = subscriptionItem?.subscriptionDuration ?: -1
    paramItemInfo["payments__subscription__is_selected"] = subscriptionItem?.isSelected ?: false

    paramOrderInfo.putAll(paramItemInfo)

    if (success) {
      analyticsRepository.logEvent("payments__create_order_api_success", paramOrderInfo)
    } else {
      val paramError = HashMap<String, Any?>()
      // With no error passed, err_code is the string "null", since toString runs on the null
      // response code.
      paramError["err_code"] = error?.responseCode.toString()
      paramError["err_title"] = error?.graphQlErrorResponse?.errorTitle ?: ""
      paramError["err_message"] = error?.graphQlErrorResponse?.errorMsg ?: ""
      paramOrderInfo.putAll(paramError)
      analyticsRepository.logEvent("payments__create_order_api_error", paramOrderInfo)
    }
  }

  fun trackOptionSelected(
      currentOption: String,
      previousOption: String?,
      category: SubscriptionFor,
      orderAmount: String
  ) {
    val params = HashMap<String, Any?>()
    params["current_selected_option"] = currentOption
    // A null previous option is logged as the string "null" rather than left out.
    params["previous_selected_option"] = previousOption.toString()
    params["payments__order__amount"] = orderAmount
    // The category goes in as the SubscriptionFor object, while trackCreateOrder logs its value
    // field.
    params["payments__subscription__for"] = category
    analyticsRepository.logEvent("subscription_item_selected", params)
  }


  private fun buildOrderParams(order: Order?): HashMap<String, Any?> {
    val paramValues = HashMap<String, Any?>()
    paramValues["payments__order__id"] = order?.id ?: ""
    paramValues["payments__order__amount"] = order?.amount.toString()
    paramValues["payments__order__currency"] = order?.currency ?: ""
    paramValues["payments__order__subscription_type"] = order?.subscriptionType ?: ""
    paramValues["payments__order__payment_status"] = order?.paymentStatus?.value ?: ""
    paramValues["payments__payment__id"] = order?.paymentId ?: ""
    paramValues["payments__order__error_message"] = order?.errorMessage ?: ""
    paramValues["payments__order__subscription_type"] = order?.subscriptionType ?: ""
    return paramValues
  }

}
