package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel
import app.ui.route.Result

class AddAdvisorToPreferCoroutine(
    private val model: RalteDexViewModel,
    private val advisorId: String
) {

    /**
     * Looks up feedback for this advisor and the current user, then folds each result into state.
     */
    suspend operator fun invoke() { TODO() }
}
