package app.advisor.progress

import app.result2.Outcome
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import app.advisor.criteria.CriteriaItem


/** The profile update's result, logged by the progress screen. */
object BecomeAdvisorProgressProperty {
    val PROGRESS_SECTION: (BecomeMwarriorViewState) -> Outcome<Unit> = BecomeMwarriorViewState::updateProfileState
}

/** Logs the profile update's success or error. */
typealias BecomeAdvisorProgressObserver = UpdateUserProfileResultObserver

/** Watches whether the user still has personal info or topics to give. */
fun BecomeMwarriorViewModel.observeSteps() = checkUserState()

/** The progress steps the screen shows now. */
var BecomeMwarriorProgressFragment.criterias: List<CriteriaItem>
    get() = stepsList.orEmpty()
    set(value) {
        stepsList = value
    }

