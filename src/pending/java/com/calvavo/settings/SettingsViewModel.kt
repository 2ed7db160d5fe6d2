package com.calvavo.settings

import androidx.hilt.lifecycle.ViewModelInject
import app.base.MutationInputAdapter
import app.chat3.ChatRepository
import com.calvavo.core.state.BaseStateViewModel
import app.profile.model.DeviceIdSource
import app.analytics2.AppVersionReducer
import settingsui.DataAdapter
import settingsui.ErrorLogger
import app.analytics2.SettingViewState
import app.analytics2.SettingsAnalytics
import app.view.util.RuntimeUtils
import util.ViewUtils

class SettingsViewModel @ViewModelInject constructor(
    val repository: DeviceIdSource,
    val sessionStore: ChatRepository,
    val configStore: MutationInputAdapter,
    val analyticsLogger: SettingsAnalytics
) : BaseStateViewModel<SettingViewState>(SettingViewState()) {

    init {
        // Both runners start once per ViewModel instance, so recreating the fragment does not
        // start them again.
        RuntimeUtils.createRunner(ViewUtils.getViewModelScope(this), null, 0, ErrorLogger(this, null), 3, null)
        RuntimeUtils.createRunner(ViewUtils.getViewModelScope(this), null, 0, DataAdapter(this, null), 3, null)
        // The version label is fixed in code and set once, at construction.
        setState(AppVersionReducer("v2.2.6"))
    }

}
