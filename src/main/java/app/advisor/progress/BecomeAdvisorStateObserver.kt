/*
 * Logs an analytics event through the fragment's logger for each Outcome it receives: a success
 * event for Success, an error event for Failure, and nothing for any other Outcome type.
 */
package app.advisor.progress

import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment

class BecomeAdvisorStateObserver(
    private val fragment: BecomeMwarriorProgressFragment
) : kotlin.jvm.functions.Function1<Outcome<*>, Unit> {
    override fun invoke(it: Outcome<*>) {
        if (it is Success<*>) {
            fragment.adviserAnalyticsLogger.log("become_advisor_success")
        } else if (it is Failure) {
            fragment.adviserAnalyticsLogger.log("become_advisor_error")
        }
    }
}
