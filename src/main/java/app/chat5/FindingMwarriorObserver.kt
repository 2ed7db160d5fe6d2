/*
 * Reacts to a result on the finding screen by calling the view model's success handler, but only
 * for a successful result.
 */
package app.chat5

import app.ui.route.Result
import com.calvavo.home.chatrequests.steps.ChatRequestFindingMwarriorFragment

class FindingMwarriorObserver(private val fragment: ChatRequestFindingMwarriorFragment) : (Result<*>)
-> Unit {
    override fun invoke(it: Result<*>) {
        if (it is Result.Success<*>) {
            fragment.chatRequestViewModel.handleSuccess()
        }
    }

}
