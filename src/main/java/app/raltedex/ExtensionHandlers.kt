package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

/**
 * The guidelines sheet's "extend" choice when the wallet covers it: extends the chat from the
 * wallet with the selected plan.
 */
class ExtendChatHandler(private val viewModel: RalteDexViewModel) : (RalteDexState) -> Unit {
    override fun invoke(state: RalteDexState) {
        viewModel.viewModelScope.launch { extendChat(state, viewModel) }
    }
}

/**
 * The guidelines sheet's "extend" choice when the wallet does not cover it: creates a payment order
 * for the selected plan (checkout opens when the order is created).
 */
class CreateOrderHandler(private val viewModel: RalteDexViewModel) : (RalteDexState) -> Unit {
    override fun invoke(state: RalteDexState) {
        viewModel.viewModelScope.launch { createOrderCoroutine(state, viewModel) }
    }
}
