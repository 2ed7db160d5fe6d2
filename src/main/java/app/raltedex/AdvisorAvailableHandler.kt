/*
 * Reacts to an advisor availability result: a success resets the view model's state, while a
 * failure first dispatches its error response with the activity and then resets it; other results
 * are ignored.
 */
package app.raltedex

import app.raltedex.RalteDexActionHandler as ActionHandler
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexFragment

class AdvisorAvailableHandler(private val fragment: RalteDexFragment) :
    (Result<*>) -> Unit {

  override fun invoke(advisorAvailableResource: Result<*>) {
    if (advisorAvailableResource is Result.Success) {
      fragment.viewModel.setState(ResetStateAction)
    } else if (advisorAvailableResource is Result.Failure) {
      ActionHandler.dispatch(
          advisorAvailableResource.errorResponse,
          fragment.requireActivity()
      )
      fragment.viewModel.setState(ResetStateAction)
    }
  }
}
