/*
 * Removes every whitespace character from the entered text and stores the result as the one-time
 * password, so "12 34" becomes "1234".
 */
package app.onboarding

import java.util.regex.Pattern

class StripSpacesFromArgState(val input : String) : Function1<OnboardingViewState, OnboardingViewState> {
    override fun invoke(prev: OnboardingViewState): OnboardingViewState {
        val phoneNumber = Pattern.compile("\\s").matcher(input).replaceAll("")
        return prev.copy(oneTimePassword = phoneNumber)
    }
}
