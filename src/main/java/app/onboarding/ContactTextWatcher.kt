/*
 * Text watcher for the contact screen input. Only afterTextChanged acts: it hands the full text to
 * StripSpacesFromInputState and applies the result to the view model.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import com.calvavo.onboarding.OnboardingContactFragment

class ContactTextWatcher(val fragment: OnboardingContactFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) =
        fragment.viewModel.setState(StripSpacesFromInputState(s.toString()))

}
