/*
 * Builds the mantra screen state when the model is constructed and keeps it in BaseStateViewModel.
 * The saved-state value is read in a property initializer that runs before init. Because of that
 * order, a missing key aborts construction before any coroutine starts. Both coroutines run
 * independently in viewModelScope and are cancelled if the model is cleared.
 */
package com.calvavo.profile.mantra

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import wallet.AnalyticsTracker
import mantra.MantraViewState
import mantra.fetchMantraSuggestions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.profile.model.AuthRepository
import app.profile.model.ProfileRepository

/**
 * MantraViewModel
 * -----------------------------------------------------------------------------
 * Purpose:
 *  Holds the mantra screen state. Requires "isInEditMode" in the saved state,
 *  starts loading suggestions and puts the current user into the state.
 */

@HiltViewModel
class MantraViewModel @Inject constructor(
    val mantraRepository: ProfileRepository,
    private val mantraUseCase: AuthRepository,
    savedStateHandle: SavedStateHandle,
    val analyticsLogger: AnalyticsTracker,
) : BaseStateViewModel<MantraViewState>(
    MantraViewState()
) {

    /**
     * Any stored type is kept as text, e.g. a Boolean true becomes "true"; only an absent or null
     * entry throws.
     */
    val isInEditMode: String = savedStateHandle.get<Any>("isInEditMode")?.toString() ?: throw IllegalStateException("isInEditMode is mandatory")

    init {
        viewModelScope.launch {
            fetchMantraSuggestions()
        }

        viewModelScope.launch {
            // first() suspends until the flow emits and then stops collecting, so later user
            // changes do not reach the state.
            val user = mantraUseCase.getUserFlow().first()
            setState {
                // copy replaces only user and keeps every other field of the current state.
                copy(
                    user = user,
                )
            }
        }
    }


}
