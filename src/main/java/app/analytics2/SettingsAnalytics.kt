/*
 * Builds parameter maps for settings events and hands them to the AnalyticsTracker through
 * logEvent. Each method chooses the event name from its outcome flags. Callers pass raw results
 * and user data, and this class decides between success and error events and what goes into the
 * payload.
 */
package app.analytics2

import analytics.logEvent
import analytics.AnalyticsTracker
import app.profile.model.User2
import com.calvavo.jumpingmindsdata.user.NotificationPreferences

class SettingsAnalytics(val analyticsRepository: AnalyticsTracker) {

    /**
     * On success every user field is written through toString or a false default, so a null user
     * still logs, with the text "null" in string fields. On failure only err_message is sent, and
     * it is also "null" when no message was given.
     */
    fun trackDeleteUserResult(success: Boolean, user: User2? = null, errorMessage: String? = null) {
        val attribute = HashMap<String, Any>()
        if (success) {
            val userDataMap = HashMap<String, Any>().apply {
                put("user_name", user?.username.toString())
                put("user_id", user?.userId.toString())
                put("is_adviser", user?.isAdvisor ?: false)
                put("user_cohort_type", user?.cohortType.toString())
                put("user_contact_number", user?.userContact?.phoneNumber.toString())
                put("user_contact_verified", user?.userContact?.verified ?: false)
                put("user_created_at",user?.createdAt.toString())
                put("user__is_blacklisted",user?.isBlackListed ?: false)
            }
            attribute.putAll(userDataMap)
            analyticsRepository.logEvent("settings__delete_user_api_success", attribute)
        } else {
            attribute["err_message"] = errorMessage.toString()
            analyticsRepository.logEvent("settings__delete_user_api_error", attribute)
        }
    }

    /**
     * Unlike the delete-user map, values here may be null, so a missing endpoint or title reaches
     * the tracker as null.
     */
    fun trackHyperlinkClick(apiEndPoint: String?, title: String?, screenName: String) {
        val params = HashMap<String, Any?>().apply {
            put("api_endPoint", apiEndPoint)
            put("title", title)
            put("screen_name", screenName)
        }
        analyticsRepository.logEvent("hyperlink_clicked", params)
    }


    /**
     * SocialMediaClickHandler logs this same event name with its own map, which adds a channel
     * field.
     */
    fun trackItemClick(text: String?, sourceScreen: String, destinationScreen: String?) {
        val params = HashMap<String, Any?>().apply {
            put("text", text)
            put("source_screen", sourceScreen)
            put("destination_screen", destinationScreen)
        }
        analyticsRepository.logEvent("settings__item_clicked", params)
    }


    /**
     * A failed fetch logs the failure event with an empty map. A successful fetch adds the string
     * form of the preferences and whether the API was actually called.
     */
    fun trackSnoozeDataResult(success: Boolean, apiExecuted: Boolean, preferences: NotificationPreferences?) {
        val params = HashMap<String, Any>()
        when {
            !success -> {
                    analyticsRepository.logEvent("settings__get_user_notification_snoozedata_failed",params)                    }
            success -> {
                    params["preference_details"] = preferences.toString()
                    params["api_executed"] = apiExecuted
                    analyticsRepository.logEvent("settings__get_user_notification_snoozedata_success",params)
            }
            else -> {
                analyticsRepository.logEvent("settings__get_user_notification_snoozedata_error",params)
            }
        }
    }
}
