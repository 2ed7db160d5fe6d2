package app.advisor.progress

import app.result2.Outcome
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import androidx.lifecycle.LifecycleOwner
import app.advisor.criteria.CriteriaItem
import kotlin.reflect.KProperty1

/** The become-advisor request's result: the part of the state the progress screen logs. */
val <T> KProperty1<BecomeMwarriorViewState, T>.SPEC_SECTION: (BecomeMwarriorViewState) -> T get() = this

/** The profile update's result, logged by the progress screen. */
object BecomeAdvisorProgressProperty {
    val PROGRESS_SECTION: (BecomeMwarriorViewState) -> Outcome<Unit> = BecomeMwarriorViewState::updateProfileState
}

/** Logs the profile update's success or error. */
typealias BecomeAdvisorProgressObserver = UpdateUserProfileResultObserver

/** Watches whether the user still has personal info or topics to give. */
fun BecomeMwarriorViewModel.observeSteps() = checkUserState()

/** The criteria list follows the whole state. */
fun BecomeMwarriorViewModel.observeCriteria(owner: LifecycleOwner, mapper: CriteriaStateMapper) = observe(owner) { mapper.invoke(it) }

/** A part of the state handed to an observer written as a JVM function object. */
fun <T> BecomeMwarriorViewModel.observe(owner: LifecycleOwner, property: (BecomeMwarriorViewState) -> T, observer: kotlin.jvm.functions.Function1<in T, Unit>) =
    observeProperty(owner, property) { observer.invoke(it) }

/** The progress steps the screen shows now. */
var BecomeMwarriorProgressFragment.criterias: List<CriteriaItem>
    get() = stepsList.orEmpty()
    set(value) {
        stepsList = value
    }

