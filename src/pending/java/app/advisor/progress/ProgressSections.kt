package app.advisor.progress

import app.result2.Outcome
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import androidx.lifecycle.LifecycleOwner
import app.advisor.criteria.CriteriaItem
import kotlin.reflect.KProperty1

/** The become-advisor request's result: the part of the state the progress screen logs. */
val KProperty1<BecomeMwarriorViewState, Outcome<Unit>>.SPEC_SECTION: (BecomeMwarriorViewState) -> Outcome<Unit> get() = this

/** The profile update's result, logged by the progress screen. */
object BecomeAdvisorProgressProperty {
    val PROGRESS_SECTION: (BecomeMwarriorViewState) -> Outcome<Unit> = BecomeMwarriorViewState::updateProfileState
}

/** Logs the profile update's success or error. */
typealias BecomeAdvisorProgressObserver = UpdateUserProfileResultObserver

/** Watches whether the user still has personal info or topics to give. */
fun BecomeMwarriorViewModel.observeSteps() = checkUserState()

/** The criteria list follows the whole state. */
fun BecomeMwarriorViewModel.observeCriteria(owner: LifecycleOwner, mapper: CriteriaStateMapper) = observe(owner, mapper)

/** The progress steps the screen shows now. */
var BecomeMwarriorProgressFragment.criterias: List<CriteriaItem>
    get() = stepsList.orEmpty()
    set(value) {
        stepsList = value
    }

