package com.calvavo.settings.feedback

import androidx.lifecycle.viewModelScope
import app.base.MutationInputAdapter
import app.profile.model.DeviceIdSource
import app.result2.Loading
import com.calvavo.core.state.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import feedback.FeedbackRepository
import feedback2.FeedbackConfig
import feedback2.FeedbackViewState
import feedback2.collectFeedbackQuestions
import feedback2.startBadge
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val repository: DeviceIdSource,
    val timeProvider: FeedbackRepository,
    feedbackRemoteConfig: FeedbackConfig,
    buildInfo: MutationInputAdapter,
) : BaseStateViewModel<FeedbackViewState>(
    FeedbackViewState(
        feedbackRemoteConfig,
        buildInfo,
        Loading,
        Loading,
        null,
        null,
    )
) {
    init {
        // Separate launches let question collection start even while startBadge is suspended.
        // Because viewModelScope uses a SupervisorJob, a failure in one launch does not cancel the
        // other.
        viewModelScope.launch {
            startBadge()
        }
        viewModelScope.launch {
            collectFeedbackQuestions()
        }
    }
}
