/*
 * Builds a flow that emits loading, submits the NPS event id and rating through safeCall, and maps
 * the returned record back into a SubmitNpsResponse.
 */
package app.user2

import app.graphql.SubmitNPSScoreMutation
import app.ui.route.Result
import app.user.NpsData
import app.user.SubmitNpsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SubmitNpsContinuation(
    api: UserDataSource,
    npsSubmission: NpsData
): Flow<Result<SubmitNpsResponse?>> = flow {
    emit(Result.Loading())
    val resp = safeCall {
        api.calvaVoGraphApi.mutate(SubmitNPSScoreMutation(
            eventId = npsSubmission.npsEventId,
            score = npsSubmission.npsRating
        )).execute()
    }
    when (resp) {
        is Result.Failure -> emit(Result.Failure(resp.errorResponse))
        is Result.Success -> {
            emit(
                Result.Success(
                    data = resp.data.submitNpsScore?.npsRecord?.let { record ->
                        SubmitNpsResponse(
                            npsEventId = record.id,
                            npsRating = record.score
                        )
                    }
                )
            )
        }
        else -> {}
    }
}
