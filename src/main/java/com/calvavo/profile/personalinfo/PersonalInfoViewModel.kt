/*
 * Holds the state of the personal-info wizard. At creation it loads every available tag, splits
 * the tags by type into option lists, and then applies the tags the profile already has. A
 * separate coroutine fetches the signed-in user at the same time. Saving goes through
 * syncToScreen, which acts only once that user and its profile id are in state and then passes a
 * snapshot of the state to UpdateProfileCoroutine on the view model scope. Edit mode and the nudge
 * flag come from the saved-state arguments.
 */
package com.calvavo.profile.personalinfo

import wallet.AnalyticsTracker as ProfileAnalyticsLogger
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
import app.profile.toOutcome
import app.profile.model.UserTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PersonalInfoViewModel @Inject constructor(
    val profileDataSource: ProfileDataSource,
    val userDataSource: UserDataSource,
    savedStateHandle: SavedStateHandle,
    val profileAnalyticsLogger: ProfileAnalyticsLogger
) : BaseStateViewModel<PersonalInfoViewState>(PersonalInfoViewState()) {

    /**
     * Edit mode is kept as text and becomes a Boolean only when it is copied into state. If the
     * argument is missing, construction throws.
     */
    val isInEditMode: String = savedStateHandle.get<Any>("isInEditMode")?.toString()
        ?: throw IllegalStateException("Session is mandatory")

    /**
     * A missing key gives a null string, which toBoolean turns into false. Only "true", in any
     * letter case, gives true.
     */
    val fromProfileNudge: Boolean = savedStateHandle.get<Any>("isFromProfileNudge")?.toString().toBoolean()

    init {
        viewModelScope.launch {
            // Selected tags are fetched before the full list is requested, so within this
            // coroutine the two reads run one after the other.
            val selectedTags = profileDataSource.getSelectedTags()
            execute({ profileDataSource.getAllAvailableTags().toOutcome() }) { tagsAsync ->
                val issueList = tagsAsync() ?: emptyList()
                // Only the request's status is kept here; the tag list itself is split out below.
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
                // Each list is sorted by order, so age tags with order 3, 1, 2 end up as 1, 2, 3.
                // A pending or failed load yields no value, so all four lists are empty.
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
                    isInEditMode = this@PersonalInfoViewModel.isInEditMode.toBoolean(),
                    tagsState = tagsState,
                    issues = issues,
                    ageRange = ageRanges,
                    education = education,
                    profession = professions
                )
            }

            setState {
                // Issue tags are split on isAdvisorIssue into two lists. Age range and education
                // keep only their first match, or null if none is selected, while professions keep
                // every match.
                copy(
                    selectedIssues = selectedTags.filter { it.type == 1 && !it.isAdvisorIssue },
                    selectedAdvisorIssues = selectedTags.filter { it.type == 1 && it.isAdvisorIssue },
                    selectedAgeRange = selectedTags.filter { it.type == 4 }.firstOrNull(),
                    selectedEducation = selectedTags.filter { it.type == 3 }.firstOrNull(),
                    selectedProfessions = selectedTags.filter { it.type == 2 }
                )
            }
        }

        // This runs alongside the tag loading, so user may still be null when the screen first
        // allows saving.
        viewModelScope.launch {
            val loggedInUser = userDataSource.getUser().toOutcome().value
            setState { copy(user = loggedInUser) }
        }
    }


    /**
     * The state is captured once here, so the update this starts does not see later state changes.
     */
    fun syncToScreen(updateStateFromUI: Boolean, currentScreen: Screen) = withState { val state = this
        val user = state.user
        val userProfileId = user?.profile?.profileId
        // If there is no user or profile id yet, the call does nothing and nothing reports it.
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


    /** The wizard's analytics, under the name its steps and the update read. */
    val analytics: ProfileAnalyticsLogger
        get() = profileAnalyticsLogger

    /** The profile source, under the name the update reads. */
    val profileRepository: ProfileDataSource
        get() = profileDataSource

    /** Saves the chosen tags for [screen]: continueFlow moves on to the next step, else back out. */
    suspend fun updateProfile(
        state: PersonalInfoViewState,
        profileId: String,
        syncWithScreenState: Boolean,
        screen: Screen
    ) = UpdateProfileCoroutine(this, state, profileId, syncWithScreenState, screen).invoke(viewModelScope)

    /** [syncToScreen] under the name the continue buttons call. */
    fun submit(continueFlow: Boolean, screen: Screen) = syncToScreen(continueFlow, screen)

    /** [syncToScreen] under the name the save buttons call. */
    fun save(continueFlow: Boolean, screen: Screen) = syncToScreen(continueFlow, screen)
}
