package com.calvavo.profile.mantra

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import wallet.AnalyticsTracker
import mantra.MantraViewState
import mantra.fetchSuggestions
import kotlinx.coroutines.launch
import app.profile.model.DeviceIdSource
import app.profile.model.ProfileRepository
import app.user2.UserDataSource

/**
 * MantraViewModel
 * -----------------------------------------------------------------------------
 * Purpose:
 *  Holds the mantra screen state. Requires "isInEditMode" in the saved state,
 *  starts loading suggestions and puts the current user into the state.
 */

class MantraViewModel(
    private val mantraRepository: ProfileRepository,
    private val mantraUseCase: DeviceIdSource,
    savedStateHandle: SavedStateHandle,
    private val analyticsLogger: AnalyticsTracker,
) : BaseStateViewModel<MantraViewState>(
    MantraViewState()
) {

    /**
     * Read at construction; without "isInEditMode" this throws and the ViewModel cannot be
     * created.
     */
    private val isInEditMode: String = savedStateHandle.get<String>("isInEditMode") ?: throw IllegalStateException("isInEditMode is mandatory")

    init {
        // The two loads run as separate coroutines, so the user may reach state before or after
        // suggestions.
        viewModelScope.launch {
            fetchSuggestions()
        }

        viewModelScope.launch {
            // The injected DeviceIdSource must also be a UserDataSource, or this cast throws.
            val user = (mantraUseCase as UserDataSource).userProvider.getUser()
            setState {
                copy(
                    user = user,
                )
            }
        }
    }


}
