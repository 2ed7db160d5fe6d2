/*
 * Sends the organisation id through the feed's updateOrgId flow and folds each emitted Result into
 * state via collectWithState. UpdateOrganisationIdCollector records a success event with the
 * returned OrgIdData, or an error event with the error response. It then overwrites orgId with the
 * Result.
 */
package app.home.profile

import app.ui.route.Result
import com.calvavo.home.profile.ProfileViewModel
import app.profile.model.OrgIdData

class UpdateOrganisationIdCoroutine(
    private val viewModel: ProfileViewModel,
    private val organisationId: String
) {

    suspend operator fun invoke() {
        viewModel.collectWithState(
            viewModel.feedFlow.updateOrgId(organisationId),
            UpdateOrganisationIdCollector(viewModel)
        )
    }

    class UpdateOrganisationIdCollector(private val viewModel: ProfileViewModel) :
        (ProfileViewState, Result<OrgIdData>) -> ProfileViewState {
        override fun invoke(
            state: ProfileViewState,
            orgResource: Result<OrgIdData>
        ): ProfileViewState {
            // Other Result kinds, such as Loading, log nothing but still replace orgId.
            when (orgResource) {
                is Result.Success -> viewModel.analytics.trackOrgIdEvent(
                    true,
                    orgData = orgResource.data,
                    eventName = "org_id_api_success"
                )

                is Result.Failure -> viewModel.analytics.trackOrgIdEvent(
                    false,
                    error = orgResource.errorResponse,
                    eventName = "org_id_api_error"
                )

                else -> Unit
            }
            // This replaces any orgId set earlier by SetOrganisationIdReducer or
            // ClearLoadingReducer.
            return state.copy(orgId = orgResource)
        }
    }

}
