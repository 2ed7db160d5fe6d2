package app.advisor.progress

import analytics.AnalyticsTracker
import analytics.logEvent
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import com.calvavo.home.chatrequests.toOutcome

/** Choosing one option (education) of the complete-your-profile sheet. */
typealias SelectOptionAction = EducationTypeSelectedLambda

/** Toggling one advisor issue in the choose-topics sheet. */
typealias ToggleIssueSelectionLambda = ToggleIssueSelectionState

/** Submitting the complete-your-profile sheet: the profile tags of the current state are sent. */
typealias UpdateAdviserProfile = ProfileStateObserver

/** The events the become-an-mWarrior screens send by name. */
enum class Events(val eventName: String) {
    PROFILE_SUBMITTED("profile__submitted")
}

/** The user's id. */
val app.profile.model.User.id: String get() = userId

/** The user repository, which also makes the user an advisor. */
val BecomeMwarriorViewModel.advisorRepository get() = userRepository

/** A reducer that reads the state as its argument. */
fun BecomeMwarriorViewModel.setState(reducer: (BecomeMwarriorViewState) -> BecomeMwarriorViewState) = reduce { reducer(this) }

/** An action on the current state that leaves it as it is. */
fun BecomeMwarriorViewModel.setState(action: UpdateAdviserProfile) = withState(action)

/** Sends the chosen advisor topics (see [BecomeAdvisorOnStateLambda]). */
fun BecomeMwarriorViewModel.becomeAdvisor() = withState(BecomeAdvisorOnStateLambda(this))

/** Runs the profile update and hands its result to the reducer. */
suspend fun BecomeMwarriorViewModel.execute(request: UpdateProfileJob.UpdateProfileRequest, reducer: UpdateProfileJob.UpdateProfileReducer) =
    execute(request, { it.toOutcome() }, reducer)

/** The tracker itself, under the name the screens read it by. */
val AnalyticsTracker.tracker: AnalyticsTracker get() = this

fun AnalyticsTracker.track(eventName: String, eventProperties: Map<String, Any?>) = logEvent(eventName, eventProperties)

fun AnalyticsTracker.trackDataEvent(eventName: String, eventProperties: Map<String, Any?>) = logEvent(eventName, eventProperties)

fun AnalyticsTracker.trackEvent(event: Events) = logEvent(event.eventName)

/** A CTA click of these screens: primary or secondary, with its text, screens and whether an API ran. */
fun AnalyticsTracker.trackEvent(isPrimary: Boolean, text: String, sourceScreen: String, destinationScreen: String?, apiExecuted: Boolean) =
    logEvent(
        if (isPrimary) "event_primary_cta_clicked" else "event_secondary_cta_clicked",
        hashMapOf<String, Any?>(
            "text" to text,
            "style" to "button",
            "source_screen" to sourceScreen,
            "destination_screen" to destinationScreen,
            "api_executed" to apiExecuted
        )
    )

fun AnalyticsTracker.trackAction(isPrimary: Boolean, text: String, sourceScreen: String, destinationScreen: String?, apiExecuted: Boolean) =
    trackEvent(isPrimary, text, sourceScreen, destinationScreen, apiExecuted)
