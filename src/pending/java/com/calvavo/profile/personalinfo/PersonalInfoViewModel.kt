package com.calvavo.profile.personalinfo

import analytics.ProfileAnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import kotlinx.coroutines.launch
import app.navigation.Screen
import personalinfo.PersonalInfoViewState
import app.profile.ProfileDataSource
import app.user2.UserDataSource
import app.result2.Failure
import app.result2.Idle
import app.result2.Loading
import app.result2.Outcome
import app.result2.Success

class PersonalInfoViewModel(
    val profileDataSource: ProfileDataSource,
    val userDataSource: UserDataSource,
    savedStateHandle: SavedStateHandle,
    val profileAnalyticsLogger: ProfileAnalyticsLogger
) : BaseStateViewModel<PersonalInfoViewState>(PersonalInfoViewState()) {

    /**
     * Building the view model fails with IllegalStateException when this argument is absent.
     */
    val isInEditMode: String = savedStateHandle.get<String>("isInEditMode")
        ?: throw IllegalStateException("Session is mandatory")

    /**
     * String?.toBoolean() is true only for "true" in any case, so a missing or other value gives
     * false.
     */
    val fromProfileNudge: Boolean = savedStateHandle.get<String>("fromProfileNudge").toBoolean()

    init {
        viewModelScope.launch {
            execute({ profileDataSource.getAllAvailableTags() }) { tagsAsync ->
                val issueList = tagsAsync() ?: emptyList()
                // Only the load status is kept here, without the tag list.
                val tagsState: Outcome<Unit> = when (tagsAsync) {
                    is Idle -> Idle
                    is Loading -> Loading
                    is Success -> Success(Unit)
                    is Failure -> Failure()
                }
                // Tag types: 1 = issue, 4 = age group, 3 = education, 2 = profession
                val issues = issueList
                    .filter { tag -> tag.type == 1 }
                    .sortedBy { it.order }
                val ageRanges = issueList
                    .filter { tag -> tag.type == 4 }
                    .sortedBy { it.order }
                val education = issueList
                    .filter { tag -> tag.type == 3 }
                    .sortedBy { it.order }
                val professions = issueList
                    .filter { tag -> tag.type == 2 }
                    .sortedBy { it.order }

                copy(
                    inEditMode = isInEditMode.toBoolean(),
                    tagsState = tagsState,
                    issues = issues,
                    ageRange = ageRanges,
                    education = education,
                    profession = professions
                )
            }

            val selectedTags = profileDataSource.getSelectedTags()
            setState {
                // Age range and education keep only the first selected tag of their type, while
                // advisor issues are split from the other issues.
                copy(
                    selectedIssues = selectedTags.filter { it.type == 1 && !it.isAdvisorIssue },
                    selectedAdvisorIssues = selectedTags.filter { it.type == 1 && it.isAdvisorIssue },
                    selectedAgeRange = selectedTags.filter { it.type == 4 }.firstOrNull(),
                    selectedEducation = selectedTags.filter { it.type == 3 }.firstOrNull(),
                    selectedProfessions = selectedTags.filter { it.type == 2 }
                )
            }
        }

        // The user loads in its own coroutine, so it does not wait on the tag requests.
        viewModelScope.launch {
            val loggedInUser = userDataSource.getUser()
            setState { copy(user = loggedInUser) }
        }
    }


    fun syncToScreen(updateStateFromUI: Boolean, currentScreen: Screen) = withState { state ->
        val user = state.user
        val userProfileId = user?.profile?.profileId
        // Until the user and its profile id are loaded, the call does nothing.
        if (user != null && userProfileId != null) {
            viewModelScope.launch {
                updateProfile(
                    state = state,
                    profileId = userProfileId,
                    syncWithScreenState = updateStateFromUI,
                    screen = currentScreen
                )
            }
        }
    }

}
