/*
 * Holds the onboarding screen state and turns contact-screen actions into state changes, analytics
 * events and OTP requests. The 18+ checkbox goes through toggleAgeLimit into eighteenPlusAccepted,
 * which generateOtp checks before anything else, so the toggle must land before submit for a
 * request to start. When both checks pass, generateOtp launches a coroutine that collects the
 * repository's OTP flow into generateOTP. executeCall gives other callers the same
 * Loading-then-result pattern for single REST calls. onSubmit, submit and setTermsAccepted only
 * forward to these methods.
 */
package com.calvavo.onboarding

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.calvavo.R
import com.calvavo.core.state.BaseStateViewModel
import app.navigation.AppEventsHandlerChannels
import java.util.HashMap
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.view.AppIdentifierProvider
import app.view.BaseFragment
import app.result2.Outcome
import app.profile.model.AuthRepository
import app.profile.model.CohortType
import app.ui.route.Result
import app.ui.base.CohortRepository
import app.onboarding.OnboardingAnalytics
import app.onboarding.OnboardingViewState
import app.onboarding.RemoteConfigHolder
import app.network.Result as NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * The initial state is built positionally. The remote config holder is the only injected value in
 * it, and the view model does not keep it as a field.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val appIdentifierProvider: AppIdentifierProvider,
    val analytics: OnboardingAnalytics,
    private val cohortRepository: CohortRepository,
    onboardingRemoteConfig: RemoteConfigHolder,
    val errorAnalytics: OnboardingAnalytics,
    private val appEventsHandler: AppEventsHandlerChannels
) : BaseStateViewModel<OnboardingViewState>(
    OnboardingViewState(
        onboardingRemoteConfig,
        false,
        0,
        null,
        null,
        null,
        app.result2.Uninitialized,
        Result.Initialized(),
        Result.Initialized(),
        Result.Initialized(),
        null,
        false,
        false
    )
) {
    fun generateOtp(btnText: String, fragment: BaseFragment) {
        // The whole decision uses this one snapshot, so later state changes do not affect a click
        // that is already being handled.
        withState { val state = this
            when {
                // This check comes first: with the box unticked and the number invalid, only the
                // 18+ error is shown and reported.
                !state.eighteenPlusAccepted -> {
                    val msg =
                        fragment.getString(R.string.app_18_years_unchecked_error)
                    app.onboarding.MainToast.makeText(
                        fragment.requireContext(),
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                    errorAnalytics.reportAppError(
                        errorMessage = msg,
                        isPhoneNumberLoginEnabled = state.isPhoneNumberLoginEnabled
                    )
                }
                // Reached only with the box ticked. It shows and reports the phone validation
                // error instead of requesting an OTP.
                !state.isPhoneEntryReady -> {
                    val msg = fragment.getString(R.string.app_phone_number_validation_error)
                    app.onboarding.MainToast.makeText(
                        fragment.requireContext(),
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                    errorAnalytics.reportAppError(
                        errorMessage = msg,
                        isPhoneNumberLoginEnabled = state.isPhoneNumberLoginEnabled
                    )
                }
                else -> {
                    // The CTA click is logged before the coroutine starts, so it is recorded even
                    // when the phone number turns out null and no request follows.
                    analytics.trackPrimaryCtaClicked(
                        btnText,
                        "app.onboarding.contact",
                        "app.onboarding.validation",
                        true,
                        state.isPhoneNumberLoginEnabled
                    )

                    viewModelScope.launch {
                        // A null phone number ends the coroutine silently: no request, no OTP
                        // analytics, and generateOTP is left unchanged.
                        val phoneNumber = state.phoneNumber ?: return@launch
                        // Every emitted result, including non-terminal ones, replaces
                        // generateOTP. Only Success and Failure are tracked, using the state
                        // captured at click time.
                        authRepository.generateOtp(phoneNumber).collectWithState {
                            if (it is Result.Success) {
                                analytics.trackOtpGenerated(
                                    true,
                                    state.isInEditMode,
                                    phoneNumber,
                                    null
                                )
                            } else if (it is Result.Failure) {
                                // The error text is null when the failure carries no GraphQL error
                                // response.
                                analytics.trackOtpGenerated(
                                    false,
                                    state.isInEditMode,
                                    phoneNumber,
                                    it.errorResponse.graphQlErrorResponse?.errorMsg
                                )
                            }
                            // copy is called on the reducer's receiver, not on the captured state,
                            // so changes made to the state since the click are kept.
                            return@collectWithState copy(generateOTP = it)
                        }
                    }
                }
            }
        }
    }

    fun sendCohortBenefitUnlockedEvent(interestVal: Boolean) {
        viewModelScope.launch {
            val communityId = authRepository.getCohort()
            val myCohort = CohortType.fromValue(communityId)
            // Only CH1 and CH2 send the benefit event; any other cohort value does nothing.
            if (listOf(CohortType.CH1, CohortType.CH2).contains(myCohort)) {
                cohortRepository.sendBenefitUnlockedEvent(interestVal)
            }
        }
    }

    /**
     * Sends one hyperlink_clicked event whose map holds the url under api_endPoint, the name under
     * title and the source under screen_name; the locals only rename the parameters.
     */
    fun logHyperlinkClicked(url: String, name: String, source: String) {
        val apiEndPoint = url
        val title = name
        val screenName = source
        val map = HashMap<String, Any>()
        map["api_endPoint"] = apiEndPoint
        map["title"] = title
        map["screen_name"] = screenName
        analytics.analyticsRepository.logEvent("hyperlink_clicked", map)
    }

    fun toggleAgeLimit(enabled: Boolean) {
        // The event is logged from inside the reducer, so isPhoneNumberLoginEnabled is read from
        // the same state the flag is written to, while the logged enabled value is the new one.
        setState {
            val map = HashMap<String, Any>()
            map["enabled"] = enabled
            map["phone_number_login_enabled"] = isPhoneNumberLoginEnabled
            analytics.analyticsRepository.logEvent("onboarding__age_limit__toggled", map)

            return@setState copy(eighteenPlusAccepted = enabled)
        }
    }

    /** The user repository, as the onboarding jobs reach it. */
    val repository: AuthRepository
        get() = authRepository

    /** The app's event bus, as the phone-change job reaches it. */
    val eventsHandler: AppEventsHandlerChannels
        get() = appEventsHandler

    /** The 18+ box of the contact and disclaimer screens. */
    fun setTermsAccepted(enabled: Boolean) = toggleAgeLimit(enabled)

    /** Submit on the contact screen and resend on the validation screen: asks for an OTP. */
    fun onSubmit(btnText: String, fragment: BaseFragment) = generateOtp(btnText, fragment)

    /**
     * Same as onSubmit; both names lead to generateOtp.
     */
    fun submit(btnText: String, fragment: BaseFragment) = generateOtp(btnText, fragment)

    /** Remembers that the intro led to the disclaimer (phone login off); the state keeps it as skipDisclaimer. */
    fun setNavigatedToDisclaimer(navigated: Boolean) {
        // Only skipDisclaimer changes; the rest of the state is copied.
        setState { copy(skipDisclaimer = navigated) }
    }

    /** Collects the flow into the state, each value through [reducer]. */
    @JvmName("collectEachWithState")
    suspend fun <T> Flow<T>.collectWithState(reducer: OnboardingViewState.(T) -> OnboardingViewState) =
        collectWithState(this, reducer)

    /**
     * Runs a REST call: the state gets Loading first, then Success with the value or Fail with the
     * exception.
     */
    suspend fun <T> executeCall(
        fetchResult: suspend () -> NetworkResult<T>,
        updateState: (OnboardingViewState, Outcome<T>) -> OnboardingViewState
    ) {
        // Loading is written before the fetch, so observers can show progress while fetchResult
        // suspends.
        setState { updateState(this, app.result2.Loading) }
        // Maps the network result onto the state's Outcome type: Success keeps its data and
        // Failure keeps its exception.
        val outcome: Outcome<T> = when (val result = fetchResult()) {
            is NetworkResult.Success -> app.result2.Success(result.data)
            is NetworkResult.Failure -> app.result2.Fail(result.exception)
        }
        // This second update runs against the state as it is at this point. With updateState = {
        // s, o -> s.copy(x = o) }, field x goes from Loading to Success(data), and other fields
        // changed during the call are kept.
        setState { updateState(this, outcome) }
    }
}
