/*
 * Builds parameter maps for profile-screen analytics events and sends them through the injected
 * AnalyticsTracker. Each tracking method fills a fresh HashMap. The methods that take isSuccess
 * add the err_ fields from buildErrorParams only on failure. So a success and a failure logged
 * under the same event name differ only by those keys.
 */
package app.home.profile

import analytics.AnalyticsTracker
import analytics.logClick
import analytics.logEvent
import app.profile.model.OrgIdData
import app.profile.model.UserWallet
import app.ui.route.ErrorResponse

class HomeProfileAnalytics(
    @JvmField val analyticsRepository: AnalyticsTracker
) {
    fun trackWalletEvent(
        isSuccess: Boolean,
        wallets: List<UserWallet>? = null,
        error: ErrorResponse? = null,
        eventName: String,
    ) {
        val eventParams: HashMap<String, Any?> = HashMap()

        val walletParams: HashMap<String, Any?> = HashMap()
        wallets?.forEach {
            // Each wallet adds one key per currency type. For example, currencyType USD with
            // balance 50 gives wallet_type_USD = 50. If two wallets share a currency, only the
            // last balance is kept.
            walletParams["wallet_type_${it.currencyType}"] = it.balance
        }

        eventParams.putAll(walletParams)

        if (isSuccess) {
        } else {
            eventParams.putAll(
                buildErrorParams(error),
            )
        }

        analyticsRepository.logEvent(
            eventName,
            eventParams,
        )
    }

    fun trackOrgIdEvent(
        isSuccess: Boolean,
        orgData: OrgIdData? = null,
        error: ErrorResponse? = null,
        eventName: String
    ){
        var eventParams: HashMap<String, Any?> = HashMap()
        // The value is string-interpolated, so a null orgData or orgId is sent as the text "null"
        // rather than being left out.
        eventParams["org_id"] = "${orgData?.orgId}"

        if (isSuccess) {
        } else {
            eventParams.putAll(
                buildErrorParams(error)
            )
        }

        analyticsRepository.logEvent(
            eventName,
            eventParams,
        )

    }

    fun buildErrorParams(error: ErrorResponse?): HashMap<String, Any?> {
        val errorParams: HashMap<String, Any?> = HashMap()

        // err_code is interpolated, so a missing error or code yields "null". Title and message
        // fall back to empty strings instead.
        errorParams["err_code"] = "${error?.responseCode}"
        errorParams["err_title"] = error?.graphQlErrorResponse?.errorTitle ?: ""
        errorParams["err_message"] = error?.graphQlErrorResponse?.errorMsg ?: ""

        return errorParams
    }

    fun trackCtaClicked(
        isPrimary: Boolean,
        text: String,
        sourceScreen: String,
        destinationScreen: String? = null,
        apiExecuted: Boolean
    ) {
        val eventParams: HashMap<String, Any?> = HashMap()
        eventParams["text"] = text
        eventParams["style"] = "button"
        eventParams["source_screen"] = sourceScreen
        // A null destination is left out of the event.
        eventParams["destination_screen"] = destinationScreen
        eventParams["api_executed"] = apiExecuted

        // Primary and secondary clicks get identical parameters, with style always "button". Only
        // the event name differs.
        if (isPrimary) {
            analyticsRepository.logEvent(
                "event_primary_cta_clicked",
                eventParams
            )
        } else {
            analyticsRepository.logEvent(
                "event_secondary_cta_clicked",
                eventParams
            )
        }
    }

    fun trackEvent(
        isSuccess: Boolean,
        error: ErrorResponse? = null,
        eventName: String
    ) {
        var eventParams: HashMap<String, Any?> = HashMap()

        // On success the name is logged twice: once through logClick, then again below through
        // logEvent with an empty map.
        if (isSuccess) {
            analyticsRepository.logClick(
                eventName,
            )
        } else {
            eventParams.putAll(
                buildErrorParams(error)
            )
        }

        analyticsRepository.logEvent(
            eventName,
            eventParams,
        )
    }

    fun trackOnBoardingClicked(eventName: String) {
        analyticsRepository.logEvent("mwarrior__on_boarding_clicked", null)
    }

}
