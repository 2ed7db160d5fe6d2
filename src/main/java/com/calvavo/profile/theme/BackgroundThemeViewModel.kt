/*
 * Holds the background theme screen state, starting from a default BackgroundThemeViewState and
 * then adding the current user. Construction fails unless the saved state has an isInEditMode
 * entry. init then launches two coroutines in viewModelScope: one runs fetchSuggestions, and one
 * stores the first user with setState.
 */
package com.calvavo.profile.theme

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.profile.model.ProfileRepository
import app.profile.model.AuthRepository
import kotlinx.coroutines.flow.first
import com.calvavo.core.state.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.BackgroundThemeViewState
import theme.fetchSuggestions
import wallet.AnalyticsTracker

@HiltViewModel
class BackgroundThemeViewModel @Inject constructor(
    val themeRepository: ProfileRepository,
    private val themeUseCase: AuthRepository,
    savedStateHandle: SavedStateHandle,
    val analyticsLogger: AnalyticsTracker
) : BaseStateViewModel<BackgroundThemeViewState>(BackgroundThemeViewState()) {
    /**
     * Any non-null value is turned into a String; for example, Boolean true becomes "true". A
     * missing key throws IllegalStateException, so the view model cannot be created.
     */
    val session: String = savedStateHandle.get<Any>("isInEditMode")?.toString()
        ?: error("Session is mandatory")

    init {
        viewModelScope.launch { fetchSuggestions() }
        // Both launches run concurrently, and nothing fixes whether the user or the suggestions
        // arrive first.
        viewModelScope.launch {
            // first() suspends until one emission and then stops collecting, so later user changes
            // never reach the state.
            val user = themeUseCase.getUserFlow().first()
            setState {
                copy(user = user)
            }
        }
    }
}
