package app.payments.ui

import analytics.AnalyticsTracker

class PrimaryCtaTracker(val analyticsRepository: AnalyticsTracker) {
    fun trackPrimaryCtaClick(
        text: String,
        sourceScreen:String,
        destinationScreen: String? = null,
        apiExecuted: Boolean,
        extraProps: HashMap<String, Any>?
    ){
        // A null destinationScreen is sent as the text "null", because toString() on a null value
        // returns that string.
        val props = hashMapOf<String,Any>(
            "text" to text,
            "style" to "button",
            "source_screen" to sourceScreen,
            "destination_screen" to destinationScreen.toString(),
            "api_executed" to apiExecuted
        )

        analyticsRepository.logEvent("event_primary_cta_clicked",props)
    }
}
