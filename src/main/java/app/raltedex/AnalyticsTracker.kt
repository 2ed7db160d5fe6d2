/*
 * Builds flat string-keyed parameter maps from users, conversations, wallets, chat-extension info
 * and API errors, and logs them as named events through the injected analytics repository. Each
 * track method starts from an empty HashMap, merges in maps from userParams, conversationParams or
 * errorParams, adds its own keys, and picks the event name from its success flag. Many missing
 * inputs are written as placeholder values such as empty strings, false, -1 or the text "null"
 * rather than left out. trackExtendInfo is the exception: it drops its wallet and session keys
 * when those parts are absent.
 */
package app.raltedex

import analytics.AnalyticsTracker as AnalyticsRepository
import analytics.logEvent
import app.chat3.ChatExtensionInfo
import app.chat3.ConversationDetail
import app.profile.model.User2
import app.profile.model.UserWallet
import app.ui.route.ErrorResponse
import app.user.BaseUser
import feedback.Feedback
import javax.inject.Inject

/**
 * Holds nothing but the repository it is given, so one instance can serve any number of calls in
 * any order.
 */
class AnalyticsTracker @Inject constructor(
    val analyticsRepository: AnalyticsRepository
) {

    /** The app's analytics, under the name the screen calls it by. */
    val analytics: AnalyticsRepository get() = analyticsRepository

    /** [conversationParams] */
    fun conversationProperties(conversation: ConversationDetail?): HashMap<String, Any> = conversationParams(conversation)

    /**
     * Logs eventName with the user_ keys, and on failure also with the err_ keys. A failure with
     * no error still carries err_code "null" and an empty title and message.
     */
    fun trackEvent(
        success: Boolean,
        error: ErrorResponse? = null,
        eventName: String,
        user: User2? = null,
    ) {
        val params: HashMap<String, Any> = hashMapOf()
        // The non-advisor prefix is fixed here, so a null user gives an empty user_name, user_id
        // and user_created_at.
        params.putAll(userParams(user?.toBaseUser(), isAdvisor = false))
        if (success) {
            analyticsRepository.logEvent(eventName, params)
        } else {
            params.putAll(errorParams(error))
            analyticsRepository.logEvent(eventName, params)
        }
    }

    /**
     * When eventName is null, one of two default event names is chosen from the success flag.
     */
    fun trackFeedbackSubmitted(
        success: Boolean,
        conversationDetail: ConversationDetail?,
        feedback: Feedback?,
        minutesOffset: Int? = null,
        error: ErrorResponse? = null,
        eventName: String? = null
    ) {
        // Event time example: a null chatDuration with minutesOffset 5 gives -5, and both null
        // give 0. A known chatDuration is used as it is.
        val params: HashMap<String, Any> = hashMapOf()
        // Both feedback keys are sent as empty strings, before any conversation data is merged.
        params.putAll(hashMapOf(
            "raltedex__feedback__type" to "",
            "raltedex__feedback__chat_session__id" to ""
        ))
        // The offset only applies when the chat duration is unknown.
        params.put(
            "raltedex__event_time_in_min", conversationDetail?.chatDuration ?: (0 - (minutesOffset ?: 0))
        )
        // Only success merges conversationParams. Its raltedex__feedback_type key has a single
        // underscore before type, so it sits beside the empty raltedex__feedback__type rather than
        // replacing it.
        if (success) {
            params.putAll(conversationParams(conversationDetail))
            analyticsRepository.logEvent(eventName ?: "raltedex__feedback_submited_api_success", params)
        } else {
            // Failure carries no conversation keys, only the err_ keys.
            params.putAll(errorParams(error))
            analyticsRepository.logEvent(eventName ?: "raltedex__feedback_submitted_api_error", params)
        }
    }

    /**
     * On success, each group of keys is added only when its part of extensionInfo is present, so a
     * success with null extensionInfo logs an empty map.
     */
    fun trackExtendInfo(
        success: Boolean,
        extensionInfo: ChatExtensionInfo? = null,
        errorMessage: String? = null,
    ) {
        val params: HashMap<String, Any> = hashMapOf()
        if (success) {
            val userWallet = extensionInfo?.premMinsWallet
            val walletParams: HashMap<String, Any> = hashMapOf()
            userWallet?.let {
                walletParams.apply {
                    put("wallet_balance", it.balance)
                    put("user_wallet_currency_type", it.currencyType)
                    // A missing price per minute is logged as -1.
                    put("wallet_price_per_min", it.pricePerMinute ?: -1)
                }
            }
            params.putAll(walletParams)
            val extensionSession = extensionInfo?.ongoingSession
            val extensionParams: HashMap<String, Any> = hashMapOf()
            extensionSession?.let {
                extensionParams.apply {
                    put("session_id", it.sessionId)
                    put("chat_extension__advisor_response", it.advisorResponseType.toString())
                    put("chat_extension__peer_response", it.peerResponseType.toString())
                    put("chat_extension__enabled", it.extensionEnabled.toString())
                    put("status", it.extensionStatus.toString())
                    put("session_status" , it.status)
                }
            }
            params.putAll(extensionParams)
            analyticsRepository.logEvent("raltedex__extend_info_api_success", params)
        } else {
            // Failure skips errorParams and sends only err_message, so a null errorMessage becomes
            // the text "null".
            params["err_message"] = errorMessage.toString()
            analyticsRepository.logEvent("raltedex__extend_info_api_error", params)
        }
    }

    /**
     * Logs user_ keys plus wallet keys on success, or plus err_ keys on failure.
     */
    fun trackWalletFetch(
        success: Boolean,
        user: User2? = null,
        wallet: UserWallet? = null,
        error: ErrorResponse? = null,
    ) {
        val params: HashMap<String, Any> = hashMapOf()
        params.putAll(userParams(user?.toBaseUser(), isAdvisor = false))
        if (success) {
            with(params) {
                // A missing wallet gives a balance of -1 and the currency type "null".
                put("user_wallet_balance", wallet?.balance ?: -1)
                put("user_wallet_currency_type", wallet?.currencyType.toString())
            }
            analyticsRepository.logEvent("user__wallet_fetch_success", params)
        } else {
            params.putAll(errorParams(error))
            analyticsRepository.logEvent("user__wallet_fetch_error", params)
        }
    }

    /**
     * Puts the base user under user_ keys and chatWithAdvisor under advisor_ keys. With a null
     * conversation every key is still present: conversation_id and session_id are "", status and
     * raltedex__chat_session_duration are "null", and chat_extension__enabled and is_paid are
     * false.
     */
    fun conversationParams(conversation: ConversationDetail?): HashMap<String, Any> {
        val params: HashMap<String, Any> = hashMapOf()
        params.apply {
            put("conversation_id", conversation?.conversationId ?: "")
            put("status", conversation?.status?.value.toString())
        }
        params.putAll(userParams(conversation?.baseUser, isAdvisor = false))
        params.putAll(userParams(conversation?.chatWithAdvisor, isAdvisor = true))
        params.apply {
            put("session_id", conversation?.activeSessionId ?: "")
            put("connection_id", conversation?.connectionId ?: "")
            put("chat_extension__enabled", conversation?.extensionEnabled ?: false)
            put("raltedex__extension_status", conversation?.extensionStatus?.value.orEmpty())
            put("chat_extension__peer_response", conversation?.peerResponseType?.value.orEmpty())
            put("chat_extension__advisor_response", conversation?.advisorResponseType?.value.orEmpty())
            put("is_paid", conversation?.isPaid ?: false)
            put("raltedex__feedback_type", conversation?.submittedFeedbackType?.value.orEmpty())
            put("raltedex__chat_session_duration", conversation?.chatDuration.toString())
            put("raltedex_extension__min_extension_mins", conversation?.minExtensionMins.toString())
        }
        return params
    }

    /**
     * err_code comes from toString on a nullable code, so a null error or code logs "null", while
     * the title and message fall back to empty strings.
     */
    fun errorParams(error: ErrorResponse?): HashMap<String, Any> {
        val params: HashMap<String, Any> = hashMapOf()
        params.apply {
            put("err_code", error?.responseCode.toString())
            put("err_title", error?.graphQlErrorResponse?.errorTitle.orEmpty())
            put("err_message", error?.graphQlErrorResponse?.errorMsg.orEmpty())
        }
        return params
    }

    /**
     * The prefix follows isAdvisor, so a user map and an advisor map can be merged into one event
     * without overwriting each other's keys.
     */
    fun userParams(user: BaseUser?, isAdvisor: Boolean): HashMap<String, Any> {
        val params: HashMap<String, Any> = hashMapOf()
        if (isAdvisor) {
            params.apply {
                put("advisor_name", user?.username ?: "")
                put("advisor_id", user?.userId ?: "")
                put("advisor_created_at", user?.createdAt ?: "")
            }
        } else {
            params.apply {
                put("user_name", user?.username ?: "")
                put("user_id", user?.userId ?: "")
                put("user_created_at", user?.createdAt ?: "")
            }
        }
        return params
    }

    /**
     * A null destination is logged as an empty string, whereas trackCtaEvent logs the text "null".
     */
    fun trackPrimaryCtaClicked(ctaText: String, sourceScreen: String, destinationScreen: String?) {
        val params: HashMap<String, Any?> = hashMapOf()
        with(params) {
            put("source_screen", sourceScreen)
            put("destination_screen", destinationScreen.orEmpty())
            put("text", ctaText)
        }
        analyticsRepository.logEvent("event_primary_cta_clicked", params)
    }

    /**
     * Builds the map even when isTrackingEnabled is false, but logs event_primary_cta_clicked only
     * when it is true.
     */
    fun trackCtaEvent(
        isTrackingEnabled: Boolean,
        text: String,
        sourceScreen: String,
        destinationScreen: String?,
        isApiCalled: Boolean,
        additionalParams: HashMap<String, Any>? = null,
    ) {
        val params: HashMap<String, Any> = hashMapOf()
        with(params) {
            put("text", text)
            put("style", "button")
            put("source_screen", sourceScreen)
            put("destination_screen", destinationScreen.toString())
            put("api_executed", isApiCalled)
        }
        // Added after the fixed keys, so an entry such as "style" in additionalParams replaces the
        // default "button".
        additionalParams?.let { params.putAll(it) }
        if (isTrackingEnabled) {
            analyticsRepository.logEvent(
                "event_primary_cta_clicked",
                params
            )
        }
    }

}
