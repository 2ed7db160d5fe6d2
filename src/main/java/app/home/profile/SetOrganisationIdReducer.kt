/*
 * Sets orgId straight to a Success wrapping the constructor's id, with no feed call or analytics
 * event.
 */
package app.home.profile

import app.profile.model.OrgIdData
import app.ui.route.Result

class SetOrganisationIdReducer(private val organisationId: String) : (ProfileViewState) -> ProfileViewState {
    override fun invoke(state: ProfileViewState): ProfileViewState  {
        return state.copy(orgId = Result.Success(OrgIdData(organisationId)))
    }
}
