/*
 * Sends a block-user mutation for one user blocking another, with an optional reason. It emits
 * Success(Unit) or the executor's Failure into the caller's collector. No Loading is emitted
 * first, and any other executor result emits nothing.
 */
package app.user2

import app.api.ApiExecutor
import app.api.types.BlockUserInput
import app.graphql.BlockUserMutation
import app.ui.route.ApiResult
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.FlowCollector

class BlockUserCoroutine(
    private val dataSource: UserDataSource,
    private val userId: String,
    private val blockedUserId: String,
    private val reason: String?
) {

    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Unit>>) {
        when (
            val result = ApiExecutor.execute {
                // A null reason is sent as Optional.Absent, so Apollo omits the field instead of
                // sending an explicit null.
                dataSource.apolloClient.mutation(
                    BlockUserMutation(
                        input = BlockUserInput(
                            userId = userId,
                            blockedId = blockedUserId,
                            reason = if (reason == null) Optional.Absent else Optional.Present(reason)
                        )
                    )
                ).execute()
            }
        ) {
            is ApiResult.Success -> {
                // The response body is discarded; only the outcome reaches the collector.
                flowCollector.emit(ApiResult.Success(Unit))
            }

            is ApiResult.Failure -> {
                flowCollector.emit(
                    ApiResult.Failure(result.error)
                )
            }

            else -> {}
        }
    }
}
