/*
 * Builds the become-a-mwarrior screen state by launching four concurrent coroutines in
 * viewModelScope on creation. One follows the non-null user flow, one loads available and then
 * selected tags, one follows selected advisor tag updates, and one fetches the onboarding user and
 * logs a success or failure event. The code sets no order between their state updates.
 */
package com.calvavo.adviser.become_a_mwarrior

import androidx.lifecycle.viewModelScope
import app.advisor.progress.BecomeMwarriorViewState
import analytics.AnalyticsTracker
import com.calvavo.home.chatrequests.toOutcome
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.flow.filterNotNull
import app.home.HomeRemoteConfig
import app.profile.model.AuthRepository as DeviceIdSource
import app.profile.model.ProfileRepository
import app.result2.Failure
import app.result2.Success
import com.calvavo.core.state.BaseStateViewModel
import kotlinx.coroutines.launch

@HiltViewModel
class BecomeMwarriorViewModel @Inject constructor(
    val userRepository: DeviceIdSource,
    val tagsRepository: ProfileRepository,
    val analytics: AnalyticsTracker,
    homeRemoteConfig: HomeRemoteConfig
) : BaseStateViewModel<BecomeMwarriorViewState>(
    BecomeMwarriorViewState(homeRemoteConfig = homeRemoteConfig)
) {

    init {
        viewModelScope.launch {
            collectWithState(userRepository.getUserFlow().filterNotNull(), UserFlowReducer)
        }

        viewModelScope.launch {

            // Available tags are turned into an Outcome and passed to TagsSortReducer, which fills
            // the sorted per-type lists.
            execute({ tagsRepository.getAllAvailableTags() }, { it.toOutcome() }, TagsSortReducer)

            // Selected tags are split by type: 1 is issues without advisor tags, 2 is professions,
            // 3 is education and 4 is age range. For the last two only the first match is kept, or
            // null when there is none.
            val tags = tagsRepository.getSelectedTags()
            setState {
                copy(
                    selectedIssues = tags.filter { it.type == 1 && !it.isAdvisorTag },
                    selectedProfessions = tags.filter { it.type == 2 },
                    selectedAgeRange = tags.filter { it.type == 4 }.firstOrNull(),
                    selectedEducation = tags.filter { it.type == 3 }.firstOrNull()
                )
            }

        }

        viewModelScope.launch {

            // TagsEmptyReducer maps each update to the tagsInfoPending flag.
            collectWithState(tagsRepository.getSelectedAdvisorTagsUpdates(), TagsEmptyReducer)

        }

        viewModelScope.launch {

            val user = userRepository.getUserForMwarriorOnboarding().toOutcome()
            // The Outcome is stored before branching, so the state keeps it whatever its kind.
            setState {
                copy(mwarriorOnboardingUserState = user)
            }
            // The value is nullable, so a Success without a user sets both counts to null.
            if (user is Success) {
                analytics.logEvent("get_onboarding_user_success_event")
                setState {
                    copy(
                        goodFeedbackCount = user.value?.goodFeedbackCount,
                        goodFeedbackRequiredCount = user.value?.requiredGoodFeedbackCount
                    )
                }
            } else if (user is Failure) {
                analytics.logEvent("get_onboarding_user_error_event")
            }
        }
    }
}
