/*
 * Reacts to question-loading outcomes. A success sets the subtitle. A failure shows a generic
 * error snackbar and then pops the navigation back stack, so the user leaves the feedback screen.
 * Outcomes that are neither success nor failure change nothing.
 */
package feedback2

import app.binding4.FeedbackBinding
import app.view.BaseFragment
import com.calvavo.R
import app.result2.Async
import app.result2.Failure
import app.result2.Success
import com.calvavo.settings.feedback.FeedbackFragment
import androidx.navigation.fragment.NavHostFragment
import feedback.FeedbackQuestion

class FeedbackQuestionObserver(
    private val binding: FeedbackBinding,
    private val fragment: FeedbackFragment
) : (Async<List<FeedbackQuestion>>) -> Unit {

    override fun invoke(outcome: Async<List<FeedbackQuestion>>) {
        if (outcome is Success<List<FeedbackQuestion>>) {
            // Only the first question is shown; an empty list leaves the subtitle unset.
            outcome.value.firstOrNull()?.let { binding.setSubtitle(it.question) }
        } else if (outcome is Failure) {
            val message = fragment.requireContext().getString(R.string.error_generic)
            with(fragment) { message.showSnackbar() }
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
