/*
 * Takes the current view state and launches extensionResponseJob with it in the view model's
 * coroutine scope, so the work ends no later than that scope.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import app.chat3.RequestState
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class ExtensionResponseHandler(
    private val viewModel: RalteDexViewModel,
    private val adviserFlag: Boolean,
    private val extensionRequest: RequestState
) : Function1<RalteDexViewState, Unit> {
  override fun invoke(state: RalteDexViewState) {
    viewModel.viewModelScope.launch {
      extensionResponseJob(state, viewModel, adviserFlag, extensionRequest)
    }
  }
}
