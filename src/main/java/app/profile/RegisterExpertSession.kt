/*
 * Registers an expert consultation through a GraphQL mutation and reports the outcome to a
 * collector. Loading is emitted first, then Failure with the error response or Success carrying
 * the returned username. The nested request builds and executes the mutation, and the outer invoke
 * runs it through ApiExecutor.execute.
 */
package app.profile

import app.api.types.RegisterExpertConsultationMutationInput
import app.graphql.RegisterExpertSessionMutation
import app.network.ApiExecutor
import app.ui.route.Result
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.FlowCollector

class RegisterExpertSession (
    private val sessionId: String,
    private val repository: ProfileDataSource,
    private val expertName: String?
) {
    class RegisterExpertSessionRequest(
        private val repository: ProfileDataSource,
        private val expertName: String?,
        private val sessionId: String?
    ){
        suspend operator fun invoke(): ApolloResponse<RegisterExpertSessionMutation.Data> = repository.graphApi.mutation(
            RegisterExpertSessionMutation(
                input = RegisterExpertConsultationMutationInput(
                    if (expertName == null) Optional.Absent else Optional.Present(expertName),
                    if (sessionId == null) Optional.Absent else Optional.Present(sessionId)
                )
            )
        ).execute()
    }

    suspend operator fun invoke(
        flowCollector: FlowCollector<Result<String>>
    ) {
        flowCollector.emit(Result.Loading(null))
        val response = ApiExecutor.execute(
            call = RegisterExpertSessionRequest(
                repository = repository,
                expertName = expertName,
                sessionId = if (sessionId.isEmpty()) {
                    null
                } else {
                    sessionId
                }
            )::invoke
        )
        // Any other result variant emits nothing after the initial Loading.
        when (response) {
            is Result.Failure -> {
                flowCollector.emit(
                    Result.Failure(
                        errorResponse = response.errorResponse
                    )
                )
            }
            is Result.Success -> {
                val data = response.data
                val registerExpertConsultation = data.registerExpertConsultation
                // toString on a missing username gives the text "null", so Success can carry
                // "null" rather than an empty value.
                val userName = registerExpertConsultation?.data?.user?.username.toString()
                flowCollector.emit(
                    Result.Success(
                        data = userName
                    )
                )
            }
            else -> {}
        }
    }
}
