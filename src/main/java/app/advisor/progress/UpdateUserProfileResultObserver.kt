/*
 * Logs update_user_profile_success for a Success outcome and update_user_profile_error for a
 * Failure through the fragment's analytics logger; any other Outcome type logs nothing.
 */
package app.advisor.progress

import app.result2.Failure
import app.result2.Outcome
import app.result2.Success
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment

class UpdateUserProfileResultObserver(
    private val fragment: BecomeMwarriorProgressFragment
) : kotlin.jvm.functions.Function1<Outcome<*>, Unit> {
    override fun invoke(it: Outcome<*>) {
        if (it is Success<*>) {
            fragment.adviserAnalyticsLogger.log("update_user_profile_success")
        } else if (it is Failure) {
            fragment.adviserAnalyticsLogger.log("update_user_profile_error")
        }
    }
}
