/*
 * Removes every whitespace character from the entered text and stores the result as the phone
 * number in the next state, so "12 34" becomes "1234".
 */
package app.onboarding

import java.util.regex.Pattern

class StripSpacesFromInputState(val input : String) : Function1<OnboardingViewState, OnboardingViewState> {
    override fun invoke(prev: OnboardingViewState): OnboardingViewState {
        val phoneNumber = Pattern.compile("\\s").matcher(input).replaceAll("")
        return prev.copy(phoneNumber = phoneNumber)
    }
}
