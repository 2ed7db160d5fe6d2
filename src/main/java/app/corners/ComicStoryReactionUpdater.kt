/*
 * Sends one reaction to a comic story as a cold Flow: Loading first, then Failure carrying the
 * error response or Success carrying a label; other results add nothing.
 */
package app.corners

import app.network2.ApiExecutor
import app.api.types.ReactionType
import app.graphql.AddStoryReactionMutation
import app.ui.route.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ComicStoryReactionUpdater(
    private val storyId: String,
    private val repo: CornersRepository,
    private val reaction: String,
) {
    suspend operator fun invoke(): Flow<Result<String>> = flow {
        emit(Result.Loading())

        when (val apiResult = ApiExecutor.execute {
             // valueOf needs an exact enum constant name, case included; on success the label is
             // that name plus d, so LIKE gives LIKEd.
             repo.calvaVoGraphApi.mutation(
                 AddStoryReactionMutation(
                     storyId,
                     ReactionType.valueOf(reaction)
                 )
             ).execute()
        }) {
            is Result.Failure -> emit(Result.Failure(apiResult.errorResponse))
            is Result.Success -> emit(Result.Success("${reaction}d"))
            else -> { /* no op */ }
        }
    }
}
