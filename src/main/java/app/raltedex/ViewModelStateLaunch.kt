/*
 * Starts createOrder for the given state in the view model's scope and returns without waiting for
 * it.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class ViewModelStateLaunch(
    val viewModel: RalteDexViewModel
) : Function1<RalteDexViewState, Unit> {
    override fun invoke(state: RalteDexViewState) {
        viewModel.viewModelScope.launch {
            viewModel.createOrder(state)
        }
    }
}
