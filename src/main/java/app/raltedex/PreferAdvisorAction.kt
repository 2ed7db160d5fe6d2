/*
 * Starts AddAdvisorToPreferCoroutine on viewModelScope for the current conversation's advisor. If
 * the conversation, its chatWithAdvisor or that advisor's objectId is null, nothing is launched.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.launch

class PreferAdvisorAction(private val model: RalteDexViewModel) : (RalteDexState) -> Unit {
    override fun invoke(state: RalteDexState) {
        state.conversation?.chatWithAdvisor?.objectId?.let { advisorId ->
            model.viewModelScope.launch { AddAdvisorToPreferCoroutine(model, advisorId)() }
        }
    }
}
