/*
 * Holds the feedback screen's state, seeded with the injected config and build info, two Loading
 * fields and two null fields. On creation it starts two coroutines in viewModelScope, each of
 * which receives the view model itself.
 */
package com.calvavo.settings.feedback

import androidx.lifecycle.viewModelScope
import app.base.MutationInputAdapter
import app.profile.model.AuthRepository
import app.result2.Loading
import com.calvavo.core.state.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import feedback.FeedbackRepository
import feedback2.FeedbackConfig
import feedback2.FeedbackViewState
import feedback2.FeedbackQuestionsCollector
import feedback2.FeedbackViewModelStartCoroutine
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val userRepository: AuthRepository,
    val repository: FeedbackRepository,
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
        // The two launches run independently, and both are cancelled when the view model is
        // cleared, so neither outlives the screen's state.
        viewModelScope.launch {
            FeedbackViewModelStartCoroutine(this@FeedbackViewModel).start()
        }
        viewModelScope.launch {
            FeedbackQuestionsCollector(this@FeedbackViewModel).collect()
        }
    }
}
