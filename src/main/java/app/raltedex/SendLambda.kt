/*
 * Ignores the given state and launches fetchConversationDetails with the stored flag in the view
 * model's scope.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class SendLambda(
 private val viewModel: RalteDexViewModel,
 private val flag: Boolean?
) : (RalteDexState) -> Unit {
 override fun invoke(state: RalteDexState) {
     viewModel.viewModelScope.launch {
         fetchConversationDetails(viewModel, flag)
     }
 }
}
