/*
 * Sends a profile mutation that sets the organization id and reports progress to a flow collector.
 * It emits loading first, then failure or success; other result types emit nothing. On success it
 * also stores the resulting id in the user provider.
 */
package app.profile

import app.api.types.UpdateUserProfileMutationInput
import app.graphql.OrganisationIdMutation
import app.network.ApiExecutor
import app.profile.model.OrgIdData
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateOrgIdCoroutine(
  private val source: ProfileDataSource,
  private val orgId: String?
) {

  suspend operator fun invoke(emitter: FlowCollector<Result<OrgIdData>>) {
    emitter.emit(Result.Loading(null))
    when (
      val result =
        ApiExecutor.execute {
          val organizationIdInput: Optional<String> =
            if (orgId == null) Optional.Absent else Optional.Present(orgId)
          val updateOrganizationMutation =
            OrganisationIdMutation(
              input =
                UpdateUserProfileMutationInput(organizationId = organizationIdInput)
            )
          source.graphApi.mutation(updateOrganizationMutation).execute()
        }
    ) {
      is Result.Failure -> {
        emitter.emit(Result.Failure(result.errorResponse))
      }
      is Result.Success -> {
        val organizationId =
          result.data.updateUserProfile?.data?.organizationId?.toString() ?: orgId
        val orgIdData = OrgIdData(organizationId.orEmpty())
        emitter.emit(Result.Success(orgIdData))
        if (organizationId != null) source.userProvider.updateOrgId(orgIdData.orgId)
      }
      else -> {}
    }
  }
}
