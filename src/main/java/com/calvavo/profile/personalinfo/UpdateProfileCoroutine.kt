/*
 * Sends the edited profile tags to the repository and folds the result into the personal-info view
 * state, logging an analytics click event for the chosen button. As a suspend function taking a
 * CoroutineScope, it is run by a caller that supplies the scope. invoke hands executeUpdate a
 * request lambda and a state-building lambda that receives the request's Outcome.
 */
package com.calvavo.profile.personalinfo

import app.navigation.Screen
import app.result2.Outcome
import app.profile.toOutcome
import kotlinx.coroutines.CoroutineScope
import personalinfo.PersonalInfoViewState

/**
 * continueFlow picks between the continue and save-and-exit paths: it sets the CTA label, the
 * destination route string and the isContinueBtnClicked flag.
 */
class UpdateProfileCoroutine(
    private val vm: PersonalInfoViewModel,
    private val profile: PersonalInfoViewState,
    private val displayName: String,
    private val continueFlow: Boolean,
    private val settings: Screen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // toOutcome wraps the repository result so that createNewViewState gets an Outcome<Unit>.
        // The unqualified copy acts on the lambda's receiver state, so all other fields are kept.
        vm.executeUpdate(
            apiRequest = {
                vm.profileRepository.updateProfileTags(
                    displayName = displayName,
                    problemIds = profile.selectedIssues,
                    ageRange = profile.selectedAgeRange,
                    educationId = profile.selectedEducation,
                    professionIds = profile.selectedProfessions,
                    advisorsProblemsIds = profile.selectedAdvisorIssues
                ).toOutcome()
            },
            createNewViewState = { outcome: Outcome<Unit> ->
                vm.analytics.logCtaClicked(
                    isFirstOrLast = continueFlow,
                    ctaType = if (continueFlow) "continue" else "save&exit",
                    sourceScreen = settings.route,
                    destinationScreen = if (continueFlow) "app.home.profile" else "app.home.profile.settings",
                    successState = true
                )
                copy(
                    isContinueBtnClicked = continueFlow,
                    updateProfileState = outcome
                )
            }
        )
    }
}
