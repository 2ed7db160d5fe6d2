/*
 * Turns screen and network outcomes into named analytics events: each track method fills a HashMap
 * of string keys and passes it, with an event name, to the tracker's logEvent. The build methods
 * return partial maps that track methods and other callers merge in with putAll. The only state is
 * the injected tracker, and nothing is kept between calls. Null inputs are written as empty
 * strings, false or 0, or, where a string template is used, as the literal text "null".
 */
package app.home

import analytics.AnalyticsTracker
import analytics.logEvent
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.ConversationDetail
import app.profile.model.UserCohort
import app.profile.model.UserCohortData
import app.ui.route.ErrorResponse
import app.user.BaseUser
import com.calvavo.jumpingmindsdata.user.NotificationPreferences

class AnalyticsEvents(
    val analyticsRepository: AnalyticsTracker
) {
    /**
     * isPrimary picks the event name: true logs event_primary_cta_clicked and false logs
     * event_secondary_cta_clicked. Both carry the same parameters.
     */
    fun trackCtaClicked(
        isPrimary: Boolean, text: String, sourceScreen: String,
        destinationScreen: String? = null, apiExecuted: Boolean,
        overrideParams: HashMap<String, Any?>? = null,
        chatRequestType: ChatRequestType? = null,
    ) {

        val params = HashMap<String, Any?>()
        params["text"] = text
        params["style"] = "button"
        params["source_screen"] = sourceScreen
        // A string template turns a null destination into the text "null", so the key is always
        // present as a string.
        params["destination_screen"] = "$destinationScreen"
        params["api_executed"] = apiExecuted
        // With no chatRequestType this records "null"; otherwise it records the type's value.
        params["chat_request_type"] = "${chatRequestType?.value}"
        // These are applied last, so caller keys replace the defaults. For example, passing
        // "style" as "link" sends "link" instead of "button".
        overrideParams?.let { params.putAll(overrideParams) }
        when (isPrimary) {
            true -> analyticsRepository.logEvent("event_primary_cta_clicked", params)
            false -> analyticsRepository.logEvent("event_secondary_cta_clicked", params)
        }
    }


    /**
     * Returns advisor_-prefixed keys when isAdvisor is true and user_-prefixed keys otherwise.
     * This lets a user map and an advisor map be merged into one event without overwriting each
     * other. A null user still yields all three keys, each with an empty string.
     */
    fun buildUserParams(
        user: BaseUser?,
        isAdvisor: Boolean
    ): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        if (isAdvisor) {
            params["advisor_name"] = user?.username ?: ""
            params["advisor_id"] = user?.id ?: ""
            params["advisor_created_at"] = user?.createdAt ?: ""

        } else {
            params["user_name"] = user?.username ?: ""
            params["user_id"] = user?.id ?: ""
            params["user_created_at"] = user?.createdAt ?: ""

        }

        return params
    }

    /**
     * Logs eventName with the success details, or, when isSuccess is false, with only the error
     * fields from buildErrorParams. In the failure case the id, name, score and type arguments are
     * not sent.
     */
    fun trackChatRequestEvent(
        isSuccess: Boolean,
        eventName: String,
        chatRequestId: String? = null,
        name: String? = null,
        matchScore: Int? = null,
        chatAccepted: Boolean? = false,
        errorResponse: ErrorResponse? = null,
        chatRequestType: ChatRequestType? = null
    ) {
        val params = HashMap<String, Any?>()
        if (isSuccess) {
            params["chat_request_id"] = chatRequestId ?: ""
            params["name"] = name ?: ""
            // chatAccepted defaults to false, but an explicit null is sent as "null". A missing
            // matchScore is also sent as "null".
            params["chat_accepted"] = "$chatAccepted"
            params["peer_chat__chat_request_match_score"] = "$matchScore"
            params["chat_request_type"] = "${chatRequestType?.value}"
        } else {
            params.putAll(buildErrorParams(errorResponse))
        }
        analyticsRepository.logEvent(
            eventName,
            params
        )
    }


    /**
     * A null request gives an empty map, so callers can merge it without a check. The match score
     * is read through match and becomes "null" when either match or its score is absent.
     */
    fun buildChatRequestParams(chatRequest: ChatRequest?): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        chatRequest?.let {
            params["chat_request_id"] = it.requestId
            params["chat_request_status"] = it.status.value
            params["chat_request_mood"] = it.moodRecording
            params["chat_request_tag"] = it.tag ?: ""
            params["chat_request_match_score"] = "${it.match?.score}"
            params["chat_request_is_paid"] = "${it.isPaid}"
            params["chat_request_type"] = "${it.chatRequestType}"
        }
        return params
    }

    /**
     * A null errorResponse still yields all three keys: err_code is "null" and the title and
     * message are empty. The title and message are also empty when graphQlErrorResponse is null.
     */
    fun buildErrorParams(errorResponse: ErrorResponse?): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["err_code"] = "${errorResponse?.responseCode}"
        params["err_title"] = errorResponse?.graphQlErrorResponse?.errorTitle ?: ""
        params["err_message"] = errorResponse?.graphQlErrorResponse?.errorMsg ?: ""
        return params
    }

    /**
     * Clicks log only the event name, with no parameters; other calls attach the error fields.
     */
    fun trackErrorEvent(isClick: Boolean, errorResponse: ErrorResponse?, eventName: String) {
        if (isClick) {
            analyticsRepository.logEvent(
                eventName,
            )
        } else {
            val params = HashMap<String, Any?>()
            params.putAll(buildErrorParams(errorResponse))
            analyticsRepository.logEvent(
                eventName, params
            )
        }
    }

    /**
     * Unlike the CTA events, a null destination is stored as null here, not as the text "null".
     */
    fun trackBottomNavSelected(destinationScreen: String?) {
        val params = HashMap<String, Any?>()
        params["destination_screen"] = destinationScreen

        analyticsRepository.logEvent(
            "home__bottom_nav_item_selected", params
        )
    }

    /**
     * Collects the conversation fields in a separate map and merges it into params at the end.
     * None of its keys is source_screen or destination_screen, so the merge only adds keys. The
     * conversation's user goes in under user_ keys and its chatWithAdvisor under advisor_ keys.
     */
    fun trackConversationOpened(
        currentScreen: String,
        destinationScreen: String?,
        conversation: ConversationDetail
    ) {
        val params = HashMap<String, Any?>()
        params["source_screen"] = currentScreen
        params["destination_screen"] = destinationScreen
        val overrideParams = HashMap<String, Any?>()
        overrideParams["conversation_id"] = conversation.conversationId ?: ""
        // Calling toString on the null-safe chain yields "null" when status is missing, rather
        // than an empty string.
        overrideParams["status"] = conversation.status?.value.toString()
        overrideParams.putAll(buildUserParams(conversation.baseUser, false))
        overrideParams.putAll(buildUserParams(conversation.chatWithAdvisor, true))
        overrideParams["session_id"] = conversation.activeSessionId ?: ""
        overrideParams["connection_id"] = conversation.connectionId ?: ""
        overrideParams["chat_extension__enabled"] = conversation.extensionEnabled ?: false
        overrideParams["raltedex__extension_status"] = conversation.extensionStatus?.value ?: ""
        overrideParams["chat_extension__peer_response"] = conversation.peerResponseType?.value ?: ""
        overrideParams["chat_extension__advisor_response"] =
            conversation.advisorResponseType?.value ?: ""
        overrideParams["is_paid"] = conversation.isPaid ?: false
        overrideParams["raltedex__feedback_type"] = conversation.submittedFeedbackType?.value ?: ""
        overrideParams["raltedex__chat_session_duration"] = "${conversation.chatDuration}"
        overrideParams["raltedex_extension__min_extension_mins"] =
            "${conversation.minExtensionMins}"
        overrideParams["is_prefer"] = "${conversation.advisorAddedToPreferList}"
        params.putAll(overrideParams)
        analyticsRepository.logEvent(
            "home__chat_conversation_opened", params
        )
    }


    /**
     * Sends the given event name with a null parameter map.
     */
    fun trackNamedEvent(event: String) {

        analyticsRepository.logEvent(
            event, null
        )
    }

    /**
     * notification_seen is always true here, and chat_request_id may be null.
     */
    fun trackRalteDexRequestClicked(
        chatRequestId: String?,
        chatAccepted: Boolean,
        apiExecuted: Boolean
    ) {
        val params = HashMap<String, Any?>()
        params["chat_request_id"] = chatRequestId
        params["chat_accepted"] = "$chatAccepted"
        params["notification_seen"] = true
        params["api_executed"] = apiExecuted

        analyticsRepository.logEvent(
            "app__peer_chat_request_notification_clicked", params
        )
    }

    fun trackAppOpened() {

        analyticsRepository.logEvent("app__opened")
    }

    /**
     * A failed fetch logs the failure event with an empty map. A successful fetch logs the
     * preferences' string form together with apiExecuted.
     */
    fun trackNotificationSnoozeFetch(
        isSuccess: Boolean, apiExecuted: Boolean, preferenceModelDb: NotificationPreferences
    ) {
        val params = HashMap<String, Any?>()
        if (isSuccess.not()) {
            analyticsRepository.logEvent(
                "settings__get_user_notification_snoozedata_failed", params
            )
        } else if (isSuccess) {
            params["preference_details"] = "$preferenceModelDb"
            params["api_executed"] = apiExecuted
            analyticsRepository.logEvent(
                "settings__get_user_notification_snoozedata_success", params
            )
        } else {
            analyticsRepository.logEvent(
                "settings__get_user_notification_snoozedata_error", params
            )
        }

    }

    /**
     * On success with null cohortData, the success event is still logged, with no parameters.
     * Missing chat counts are sent as 0. On failure, a null message is sent as "null".
     */
    fun trackCohortFetch(
        isSuccess: Boolean, cohortData: UserCohortData? = null, errMessage: String? = null
    ) {

        val params = HashMap<String, Any?>()
        if (isSuccess) {
            cohortData?.let { data ->
                params["user_cohort_type"] = "${data.cohortType}"
                params["user_free_chats_left"] = data.freeChatsLeft ?: 0
                params["user_initial_chats_left"] = data.initialChatsLeft ?: 0
                params["user_window_refresh_time"] = "${data.windowRefreshTime}"
            }
            analyticsRepository.logEvent(
                "user__cohort_fetch_success", params
            )
        } else {
            params["err_message"] = "$errMessage"
            analyticsRepository.logEvent(
                "user__cohort_fetch_error", params
            )
        }

    }

    /**
     * Success sends the cohort type as a string ("null" when cohortData is null) and
     * finalizedCohort, which defaults to false. Failure sends only the message.
     */
    fun trackCohortTypeUpdate(
        isSuccess: Boolean, cohortData: UserCohort? = null, errMessage: String? = null
    ) {

        val params = HashMap<String, Any?>()
        if (isSuccess) {
            params["user_cohort_type"] = "${cohortData?.cohortType}"
            params["user_cohort_finalized"] = cohortData?.finalizedCohort ?: false
            analyticsRepository.logEvent(
                "user__update_cohort_type_fetch_success", params
            )
        } else {
            params["err_message"] = "$errMessage"
            analyticsRepository.logEvent(
                "user__update_cohort_type_fetch_error", params
            )
        }

    }

    /**
     * The home screen's form of a CTA click: whether it is the primary action, the CTA's key, the
     * screen it sits on, where it leads, and whether it started an API call.
     */
    fun trackCtaClicked(
        applicable: Boolean,
        ctaKey: String,
        ctaTitle: String,
        screenName: String?,
        comingSoon: Boolean,
        metaData: HashMap<String, String>? = null
    ) = trackCtaClicked(
        isPrimary = applicable,
        text = ctaKey,
        sourceScreen = ctaTitle,
        destinationScreen = screenName,
        apiExecuted = comingSoon,
        overrideParams = metaData?.let { HashMap<String, Any?>(it) }
    )
}
