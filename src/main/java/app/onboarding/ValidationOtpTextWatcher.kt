/*
 * Text watcher for the OTP field. Only afterTextChanged acts: it passes the whole text to
 * StripSpacesFromArgState and applies the result to the view model.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import com.calvavo.onboarding.OnboardingValidationFragment

class ValidationOtpTextWatcher(val fragment: OnboardingValidationFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // no-op
    }

    /**
     * A null Editable arrives as the text "null", because toString accepts a null receiver.
     */
    override fun afterTextChanged(s: Editable?) =
        fragment.viewModel.setState(StripSpacesFromArgState(s.toString()))

}
