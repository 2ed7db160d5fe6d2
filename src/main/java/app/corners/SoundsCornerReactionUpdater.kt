/*
 * Sends one sound reaction and reports it as a cold Flow: Loading, then Failure with the error
 * response or Success with the per-reaction totals the server returns; other execute results add
 * nothing.
 */
package app.corners

import app.network2.ApiExecutor
import app.api.types.CaptureSoundCornerReactionInput
import app.api.types.ReactionKind
import app.graphql.CaptureSoundCornerReactionMutation
import com.apollographql.apollo3.api.Optional
import app.sound.SoundCornerReactionResponse
import app.ui.route.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SoundsCornerReactionUpdater(
    private val repo: CornersRepository,
    private val soundId: String,
    private val reaction: String,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(
    ): Flow<Result<List<SoundCornerReactionResponse>>> = flow {
        emit(Result.Loading())
        when (val result = ApiExecutor.execute {
            // Unrecognised reactions fall back to UNKNOWN__
            val input = CaptureSoundCornerReactionInput(
                soundId,
                reaction = Optional.Present(ReactionKind.values().find {
                    // The input is lowercased with locale-independent rules before matching
                    // rawValue, so LOVE and Love both match a kind whose rawValue is love.
                    it.rawValue == reaction.lowercase()
                } ?: ReactionKind.UNKNOWN__)
            )
            repo.calvaVoGraphApi.mutation(
                CaptureSoundCornerReactionMutation(input)
            ).execute()
        }) {
            is Result.Failure -> emit(Result.Failure(result.errorResponse))
            is Result.Success -> {
                // Any null level in the chain gives an empty Success; a null entry in total still
                // maps to a response with null reaction and count.
                val list = result.data.captureSoundCornerReaction?.data?.reactions?.total?.map { reaction ->
                    SoundCornerReactionResponse(
                        reaction = reaction?.reaction,
                        reactionCount = reaction?.total
                    )
                }
                emit(Result.Success(list.orEmpty()))
            }
            else -> { /* no op */ }
        }
    }

}
