package app.home.profile

/**
 * Writes the given organisation id into orgId and leaves other fields unchanged.
 */
class SetOrganisationIdReducer(private val organisationId: String) : (ProfileViewState) -> ProfileViewState {
    override fun invoke(state: ProfileViewState): ProfileViewState  {
        return state.copy(orgId = organisationId)
    }
}
