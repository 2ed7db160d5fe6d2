/*
 * Fetches one page of comments on a post through a GraphQL query and exposes the outcome as a cold
 * flow of Result values. Each collection first emits Loading with an empty list, then runs the
 * query inside ApiExecutor.execute and emits either the failure's error response or a Success with
 * the mapped comments. Raw response nodes become Comment objects here. A bad date or an unknown
 * status is kept as null instead of failing the page.
 */
package app.inspire

import android.os.Build
import app.graphql.GetCommentsForPostQuery
import app.network2.ApiExecutor
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CommentsForInspirePostFlow(
    private val dataSource: InspireDataSource,
    private val page: Int,
    private val pageSize: Int,
    private val uuid: String
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the network
     * call.
     */
    suspend operator fun invoke(): Flow<Result<List<Comment>>> = flow<Result<List<Comment>>> {
        val comments = mutableListOf<Comment>()
        emit(Result.Loading(comments))

        val response = ApiExecutor.execute {
            val postId = "PostType:${uuid}"
            // the query takes the Base64-encoded post id as object id
            val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(postId.toByteArray())
            } else {
                // NO_WRAP keeps the output on one line, matching the unbroken output of the
                // java.util encoder.
                android.util.Base64.encodeToString(postId.toByteArray(), android.util.Base64.NO_WRAP)
            }

            dataSource.graphApi.query(
                GetCommentsForPostQuery(
                    first = pageSize,
                    offset = page,
                    objectId = id
                ),
            ).execute()
        }

        // Any Result other than Failure or Success falls to the empty branch, and nothing is
        // emitted after Loading.
        when (response) {
            is Result.Failure -> {
                emit(Result.Failure(response.errorResponse))
            }

            is Result.Success -> {
                val newComments = buildList {
                    // Null edge lists, null edges and null nodes are skipped, so the list can be
                    // shorter than pageSize or empty.
                    response.data.getComments?.edges?.forEach { edge ->
                        edge?.node?.let { node ->
                            add(
                                Comment(
                                    commentId = node.id,
                                    commentedAt = try {
                                        // Keeps the first 19 characters, the yyyy-MM-ddTHH:mm:ss
                                        // part, and appends .0Z so the time is read as UTC. Any
                                        // offset after that point is dropped, and a shorter or
                                        // differently shaped value throws and becomes null.
                                        Instant.parse("${node.createdAt.toString().substring(0, 19)}.0Z")
                                    } catch (error: Exception) {
                                        null
                                    },
                                    status = when (node.status.name) {
                                        "Published" -> Comment.Status.PUBLISHED
                                        "Unpublished" -> Comment.Status.UNPUBLISHED
                                        "In Review" -> Comment.Status.IN_REVIEW
                                        else -> null
                                    },
                                    content = node.content,
                                    author = Comment.Author(
                                        userId = node.author?.userId.toString(),
                                        userName = node?.author?.username,
                                        profile = Comment.Profile(
                                            displayPic = node.author?.profile?.displayPic
                                        )
                                    )
                                )
                            )
                        }
                    }
                }

                emit(Result.Success(newComments))
            }

            else -> Unit
        }
    }
}
