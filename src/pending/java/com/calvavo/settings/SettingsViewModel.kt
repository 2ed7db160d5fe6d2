package com.calvavo.settings

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base.MutationInputAdapter
import app.chat3.ChatRepository
import com.calvavo.core.state.BaseStateViewModel
import app.profile.model.AuthRepository
import app.analytics2.AppVersionReducer
import app.analytics2.collectCoroutine
import app.analytics2.initCoroutine
import app.analytics2.SettingViewState
import app.analytics2.SettingsAnalytics

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val repository: AuthRepository,
    val sessionStore: ChatRepository,
    val configStore: MutationInputAdapter,
    val analyticsLogger: SettingsAnalytics
) : BaseStateViewModel<SettingViewState>(SettingViewState()) {

    init {
        // Both runners start once per ViewModel instance, so recreating the fragment does not
        // start them again.
        viewModelScope.launch { initCoroutine() }
        viewModelScope.launch { collectCoroutine() }
        // The version label is fixed in code and set once, at construction.
        setState(AppVersionReducer)
    }


    /** The user repository under the name the settings jobs use. */
    val userDataSource: AuthRepository
        get() = repository
}
