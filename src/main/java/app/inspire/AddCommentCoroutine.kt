/*
 * Adds a comment to a post as a cold flow: it emits Loading, runs AddCommentMutation through
 * ApiExecutor, then emits the failure or a Success holding a Comment built from the response, with
 * the post id sent as Base64 of "PostType:" plus the uuid.
 */
package app.inspire

import android.os.Build
import app.graphql.AddCommentMutation
import app.network.ApiExecutor
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun InspireDataSource.addComment(
    uuid: String,
    message: String,
): Flow<Result<Comment?>> = flow {
    // Collectors see Loading before the network call; a result other than Failure or Success emits
    // nothing more.
    emit(Result.Loading(null))
    when (val response = ApiExecutor.execute {
        val base64EncodedUuid =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                java.util.Base64.getEncoder()
                    .encodeToString(
                        "PostType:$uuid"
                            .toByteArray()
                    )
            } else {
                // NO_WRAP keeps line breaks out of the output, so the id matches the java.util
                // encoder used on API 26 and above.
                android.util.Base64.encodeToString(
                    "PostType:$uuid".toByteArray(),
                    android.util.Base64.NO_WRAP
                )
            }
        calvaVoGraphApi.mutation(
            AddCommentMutation(
                id = base64EncodedUuid,
                content = message
            )
        ).execute()
    }) {
        is Result.Failure -> emit(Result.Failure(response.errorResponse))
        is Result.Success -> {
            // A missing addComment payload or data gives Success(null) rather than a failure.
            val result = response.data.addComment?.data.let { comment ->
                comment?.run {
                    Comment(
                        commentId = id,
                        commentedAt = try {
                            // Only the first 19 characters, the date and time to whole seconds,
                            // are kept and read as UTC, so any fraction or offset is dropped.
                            Instant.parse(
                                createdAt.toString().substring(0, 19) +
                                        ".0Z"
                            )
                        } catch (ex: Exception) {
                            // A shorter or unparsable value leaves commentedAt null instead of
                            // failing the flow.
                            null
                        },
                        content = content,
                        // the author is always set, even when the response has none
                        author = Comment.Author(
                            userId = author?.userId.toString(),
                            userName = author?.username,
                            profile = Comment.Profile(
                                displayPic = author?.profile?.displayPic
                            )
                        )
                    )
                }
            }
            emit(Result.Success(result))
        }
        else -> Unit
    }
}
