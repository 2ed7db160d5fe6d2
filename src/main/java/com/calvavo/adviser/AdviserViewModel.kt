/*
 * Keeps the state of the advisor application screen. On creation it logs analytics and loads the
 * current adviser into state. becomeAdvisor then sends the selected tags and the optional LinkedIn
 * link through the use case, sets a saving flag around the call, and records either success or an
 * error message.
 */
package com.calvavo.adviser

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import kotlinx.coroutines.launch
import app.network.Result
import v8.OneShot
import nb.AccountRepository
import nb.AdviserUseCase
import ra.AccountRepositoryImpl
import v8.AdviserState
import v8.AnalyticsLogger

class AdviserViewModel(
    private val adviserUseCase: AdviserUseCase,
    private val adviserRepository: AccountRepository,
    private val analyticsLogger: AnalyticsLogger,
) : BaseStateViewModel<AdviserState>(AdviserState()) {

    init {
        // The two init coroutines run on their own in viewModelScope, so analytics tracking does
        // not hold up loading the adviser, and both stop when the view model is cleared.
        viewModelScope.launch { trackAdviser(analyticsLogger) }
        viewModelScope.launch {
            val adviser = (adviserRepository as AccountRepositoryImpl).dataSource.getAdviser()
            setState { copy(adviser = adviser) }
        }
    }

    /** Applies to become an advisor with the chosen tags and LinkedIn link; the outcome goes to the state. */
    fun becomeAdvisor() {
        viewModelScope.launch {
            val state = currentState()
            // Until the adviser has loaded, the call returns early and leaves the saving flag
            // unchanged.
            val adviser = state.adviser ?: return@launch
            setState { copy(saving = true) }
            // A blank or whitespace-only LinkedIn URL is sent as null.
            val result = adviserUseCase.becomeAdvisor(adviser.userId, state.selectedTags, state.linkedInUrl.ifBlank { null })
            // saved is true only for Success; a Failure's message, or an empty message if it has
            // none, becomes saveError, which is reset to null on success.
            setState { copy(saving = false, saved = result is Result.Success, saveError = (result as? Result.Failure)?.let { OneShot(it.exception.message.orEmpty()) }) }
        }
    }
}
