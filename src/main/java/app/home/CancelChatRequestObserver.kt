package app.home

import app.result2.Fail
import app.result2.Outcome
import com.calvavo.R
import com.calvavo.home.HomeFragment

/**
 * A cancel that failed is told to the user; the request stays as it was.
 */
class CancelChatRequestObserver(private val fragment: HomeFragment) : (Outcome<Unit>) -> Unit {
    override fun invoke(state: Outcome<Unit>) {
        if (state is Fail) {
            fragment.showSnackbar(fragment.getString(R.string.error_generic))
        }
    }
}
