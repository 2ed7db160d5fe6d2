/*
 * Turns onboarding outcomes into named events on the AnalyticsTracker. Each tracking method first
 * builds a property map with the fields both outcomes share. It then adds the success-only or
 * failure-only fields and makes a single logEvent call, whose event name depends on the outcome.
 * The short overloads further down only reorder or rename arguments and forward to the full
 * methods, so event names and property keys are defined once.
 */
package app.onboarding

import analytics.AnalyticsTracker
import analytics.logEvent
import analytics.logScreenView
import app.navigation.Screen
import app.profile.model.User2

class OnboardingAnalytics(val analyticsRepository: AnalyticsTracker) {

    /**
     * Logs app_error_occurred with the message (empty when null) and the phone-login flag. Both
     * short reportAppError overloads end up here.
     */
    fun reportAppError(title: String?, message: String? = null, code: String?, phoneNumberLoginEnabled: Boolean) {
        analyticsRepository.logEvent(
            eventName = "app_error_occurred",
            eventProperties = hashMapOf<String, Any>(
                "err_title" to "",
                "err_message" to (message ?: ""),
                "err_code" to "",
                "phone_number_login_enabled" to phoneNumberLoginEnabled
            )
        )
    }

    /**
     * Full CTA event. Every argument goes into a map typed to allow nulls, so a missing source or
     * destination screen keeps its key with a null value rather than being left out.
     */
    fun trackPrimaryCtaClicked(
        text: String,
        sourceScreen: String?,
        destinationScreen: String ?= null,
        apiExecuted: Boolean = false,
        phoneNumberLoginEnabled:Boolean = false,
        extraProperties: HashMap<String, Any>? = null
    ) {
        analyticsRepository.logEvent(
            eventName = "event_primary_cta_clicked", eventProperties = HashMap<String, Any?>().apply {
                put("text", text)
                put("style", "button")
                put("source_screen", sourceScreen)
                put("destination_screen", destinationScreen)
                put("api_executed", apiExecuted)
                put("phone_number_login_enabled", phoneNumberLoginEnabled)
            }
        )
    }

    /**
     * The only call made is logScreenView with a null screen; nothing else is sent.
     */
    fun resetAnalyticsUser(nextScreen: Screen? = null) {
        analyticsRepository.logScreenView(null)
    }

    /**
     * Builds one OTP-generation event. is_edit_mode and the login flag go into every event.
     * Success then adds phone_number and failure adds err_title, each empty when null.
     */
    fun trackOtpGenerated(isSuccess: Boolean, isEditMode: Boolean, phoneNumber: String?, errorTitle: String?) {
        val props = HashMap<String, Any>().apply {
            // Add mandatory props
            put("is_edit_mode", isEditMode)
            // Fixed to true here, while the other events take the flag as an argument.
            put("phone_number_login_enabled", true)
        }
        if (isSuccess) {
            props.apply {
                // Add success props
                put("phone_number", phoneNumber ?: "")
            }
            analyticsRepository.logEvent(
                eventName = "onboarding__otp_generated__success",
                eventProperties = props
            )
        } else {
            props.apply {
                // Add failure props
                put("err_title", errorTitle ?: "")
            }
            analyticsRepository.logEvent(
                eventName = "onboarding__otp_generated__error",
                eventProperties = props
            )
        }
    }

    /**
     * Builds the user-created event. The login flag is always included, then the user on success,
     * or the status code, title and message on failure.
     */
    fun trackUserCreated(
        isSuccess: Boolean,
        user: User2? = null,
        errorMessage: String? = null,
        errorTitle: String? = null,
        statusCode: Int? = null,
        phoneNumberLoginEnabled: Boolean = false,
    ) {
        val props = HashMap<String, Any>().apply {
            // Add mandatory props
            put("phone_number_login_enabled", phoneNumberLoginEnabled)
        }
        if (isSuccess) {
            // Add success props
            props.apply {
                // toString on a nullable User2 gives the text "null" when no user is passed, so
                // the key is always present.
                put("user", user.toString())
            }
            analyticsRepository.logEvent(
                eventName = "onboarding__user_created__success",
                eventProperties = props
            )
        } else {
            // Add failure props
            props.apply {
                // A null statusCode likewise becomes the text "null"; title and message fall back
                // to empty strings.
                put("err_code", statusCode.toString())
                put("err_title", errorTitle ?: "")
                put("err_message", errorMessage ?: "")
            }
            analyticsRepository.logEvent(
                eventName = "onboarding__user_created__error",
                eventProperties = props
            )
        }
    }

    /**
     * Builds the phone-update event. is_edit_mode is fixed to true and the new number is always
     * sent; err_message is added only on failure.
     */
    fun trackPhoneUpdated(
        isSuccess: Boolean,
        oneTimePassword: String,
        updatePhoneNumber: String,
        errorMessage: String?
    ) {
        val props = HashMap<String, Any>().apply {
            // Add mandatory props
            put("is_edit_mode", true)
            put("updated_phonenumber", updatePhoneNumber)
        }
        if (isSuccess) {
            analyticsRepository.logEvent(
                eventName = "onboarding__update_phonenumber__success",
                eventProperties = props
            )
        } else {
            // Add failure props
            props.apply {
                put("err_message", errorMessage ?: "")
            }
            analyticsRepository.logEvent(
                eventName = "onboarding__update_phonenumber__error",
                eventProperties = props
            )
        }

    }


    /** The error report as the onboarding screens call it: the shown message and the login mode. */
    fun reportAppError(errorMessage: String, isPhoneNumberLoginEnabled: Boolean) {
        // Forwards with title and code set to null, so only the message and the flag reach the
        // full method.
        reportAppError(title = null, message = errorMessage, code = null, phoneNumberLoginEnabled = isPhoneNumberLoginEnabled)
    }

    /**
     * Same as the overload above with the parameters swapped. The named arguments match that
     * overload, so this call does not recurse into itself.
     */
    fun reportAppError(isPhoneEnabled: Boolean, errorMessage: String) {
        reportAppError(errorMessage = errorMessage, isPhoneNumberLoginEnabled = isPhoneEnabled)
    }

    /** The CTA event as the contact screen calls it: button text, screens, whether a call follows. */
    fun trackPrimaryCtaClicked(action: String?, continued: Boolean, isPhoneEnabled: Boolean, source: String?, destination: String?) {
        // Positional call into the full method. continued fills apiExecuted, a null action becomes
        // the text "null", and extraProperties is null.
        trackPrimaryCtaClicked(action.toString(), source, destination, continued, isPhoneEnabled, null)
    }

    fun trackPrimaryCtaClicked(isValidated: Boolean, isPhoneNumberLoginEnabled: Boolean, ctaText: String, sourceScreen: String?, destinationScreen: String?) {
        // isValidated fills apiExecuted in the full method; this overload takes the flags first,
        // then the text and screens.
        trackPrimaryCtaClicked(ctaText, sourceScreen, destinationScreen, isValidated, isPhoneNumberLoginEnabled, null)
    }

    /** The account-creation event after an OTP check: the user on success, the server error otherwise. */
    fun trackUserCreated(isPhoneEnabled: Boolean, success: Boolean, uuid: User2?, error: String?, errorTitle: String? = null, errorCode: Int? = null) {
        // Renames uuid to user and error to errorMessage; every value passes through unchanged.
        trackUserCreated(
            isSuccess = success,
            user = uuid,
            errorMessage = error,
            errorTitle = errorTitle,
            statusCode = errorCode,
            phoneNumberLoginEnabled = isPhoneEnabled
        )
    }

    /** The phone-change event with the number used (the OTP is not sent). */
    fun trackPhoneUpdated(otp: String, phoneNumber: String, success: Boolean, message: String?) {
        trackPhoneUpdated(isSuccess = success, oneTimePassword = otp, updatePhoneNumber = phoneNumber, errorMessage = message)
    }
}
