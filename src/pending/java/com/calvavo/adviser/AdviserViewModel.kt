package com.calvavo.adviser

import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import kotlinx.coroutines.launch
import nb.AccountRepository
import nb.AdviserUseCase
import ra.AccountRepositoryImpl
import v8.AdviserState
import v8.AnalyticsLogger

/**
 * Depends on AccountRepository, but the adviser load below only works with AccountRepositoryImpl.
 */
internal class AdviserViewModel(
    private val adviserUseCase: AdviserUseCase,
    private val adviserRepository: AccountRepository,
    private val analyticsLogger: AnalyticsLogger,
) : BaseStateViewModel<AdviserState>(AdviserState()) {

    init {
        viewModelScope.launch { trackAdviser(analyticsLogger) }
        viewModelScope.launch {
            // Throws ClassCastException when the injected repository is any other
            // AccountRepository implementation.
            val adviser = (adviserRepository as AccountRepositoryImpl).dataSource.getAdviser()
            setState { copy(adviser = adviser) }
        }
    }
}
