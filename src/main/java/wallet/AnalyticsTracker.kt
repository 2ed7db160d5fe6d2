/*
 * Wraps the app's analytics tracker to build event parameter maps and log them. The subscription
 * and wallet methods each build one group of keys from their list. On failure they merge in
 * buildErrorParams, then make a single logEvent call. The CTA and mantra methods log fixed keys,
 * and flush resets the tracker.
 */
package wallet

import app.ui.route.ErrorResponse
import analytics.AnalyticsTracker as AnalyticsRepository
import analytics.logEvent
import analytics.reset
import app.profile.model.UserMantra
import app.profile.model.UserWallet as WalletBalance
import javax.inject.Inject
import payment.ActiveSubscriptionItem

class AnalyticsTracker @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

  /** The app's tracker, for events this class has no method of its own for. */
  val analytics: AnalyticsRepository
    get() = analyticsRepository

  /** [analytics] under the name the mantra and theme screens use. */
  val tracker: AnalyticsRepository
    get() = analyticsRepository

  fun sendSubscriptionEvent(
      isSuccess: Boolean,
      list: List<ActiveSubscriptionItem>? = null,
      error: ErrorResponse? = null,
      eventName: String
  ) {
    val params = hashMapOf<String, Any?>()
    val subscriptionParams = hashMapOf<String, Any?>()
    if (list != null) {
      for (item in list) {
        // Names are joined with commas into one value, so items A then B give "A,B". A null or
        // empty list adds no key.
        val previous = subscriptionParams["user_active_subscription_name"]
        subscriptionParams["user_active_subscription_name"] =
            if (previous == null) item.name else "$previous,${item.name}"
      }
    }
    params.putAll(subscriptionParams)

    if (!isSuccess) {
      // On failure the error keys are added even when error is null. In that case err_code is the
      // string "null" and the title and message are empty.
      params.putAll(buildErrorParams(error))
    }
    analyticsRepository.logEvent(eventName, params)
  }

  fun sendWalletEvent(
      isSuccess: Boolean,
      wallets: List<WalletBalance>? = null,
      error: ErrorResponse? = null,
      eventName: String
  ) {
    val params = hashMapOf<String, Any?>()
    val walletParams = hashMapOf<String, Any?>()
    if (wallets != null) {
      for (wallet in wallets) {
        // Adds one key per currency type. A later wallet with the same currency type overwrites
        // the earlier balance.
        walletParams["wallet_type_${wallet.currencyType}"] = wallet.balance
      }
    }
    params.putAll(walletParams)

    if (!isSuccess) {
      params.putAll(buildErrorParams(error))
    }
    analyticsRepository.logEvent(eventName, params)
  }

  fun buildErrorParams(error: ErrorResponse?): HashMap<String, Any> = hashMapOf<String, Any>(
      "err_code" to error?.responseCode.toString(),
      "err_title" to (error?.graphQlErrorResponse?.errorTitle?:""),
      "err_message" to (error?.graphQlErrorResponse?.errorMsg?:"")
  )

  fun logCtaClicked(
    isPrimary: Boolean, text: String?, sourceScreen: String, destination: String?, apiExecuted: Boolean
  ) {
    hashMapOf<String, Any?>().apply {
      put("text", text)
      put("style", "button")
      put("source_screen", sourceScreen)
      put("destination_screen", destination)
      put("api_executed", apiExecuted)
    }.also {
      // Only the event name depends on isPrimary. Both events carry the same five keys, with style
      // always "button".
      if (isPrimary) {
        analyticsRepository.logEvent("event_primary_cta_clicked", it)
      } else analyticsRepository.logEvent("event_secondary_cta_clicked", it)
    }
  }

  /**
   * The expression body also returns the logged parameter map to the caller.
   */
  fun logMantraSelected(
    preferredMantras: List<UserMantra>?,
    currentConfirmedName: String?,
    userHasNotChosenMantra: Boolean,
    selectedName: String?,
    deselectedMantra: String?
  )= hashMapOf<String, Any?>().apply {
    // Logged as an empty list when preferredMantras is null.
    put("all_options", preferredMantras?.map { it.mantra }.orEmpty())
    // toString turns a null name into the string "null" here and in the two keys below, so these
    // keys are never dropped.
    put("selected_mantra", currentConfirmedName.toString())
    put("is_custom_text", userHasNotChosenMantra)
    put("custom_typed_mantra", selectedName.toString())
    put("previous_selected_mantra", deselectedMantra.toString())
  }.also {  analyticsRepository.logEvent("profile__mantra_selected", it) }

  fun flush() {
    analyticsRepository.reset()
  }
}
