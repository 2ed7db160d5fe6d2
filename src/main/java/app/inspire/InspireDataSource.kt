/*
 * Implements InspireRepository over the REST ApiService. Each method wraps one endpoint call in
 * executeApiCall, logs a Failure through ChatUtils.logCrashlyticsException with a message naming
 * the operation, and returns an app.network Result to the caller. The GraphQL client is exposed as
 * graphApi so other classes can run queries, as CommentsForInspirePostFlow does to page through a
 * post's comments.
 */
package app.inspire

import app.mapper.toWidget
import app.network.Result
import app.network2.ApiService
import app.network3.executeApiCall
import app.profile.model.DeviceIdSource
import com.apollographql.apollo3.ApolloClient as ClientConfig
import ui.ChatUtils
import com.calvavo.datastore.models.InspirePostRequest
import com.calvavo.datastore.models.ReactionPayload
import com.calvavo.datastore.models.ServerReportEntityRequest
import com.calvavo.datastore.models.widget.ServerWidget
import com.calvavo.jumpingmindsdata.inspire.Widget
import errors.SessionExpiredException
import inspire.InspirePostData
import inspire.InspireRepository

class InspireDataSource(
    val api: ApiService,
    val graphApi: ClientConfig,
    val store: DeviceIdSource?
) : InspireRepository {

    override suspend fun deleteInspirePost(
        postId: String
    ): Result<Unit> {
        val response = executeApiCall {
            api.deletePost(postId)
        }

        if (response is Result.Failure) {
            // a failure caused by SessionExpiredException still ends in success
            if (response.exception !is SessionExpiredException) {
                // Only failures other than an expired session are logged and handed back with
                // their exception.
                ChatUtils.logCrashlyticsException(
                    this,
                    response.exception,
                    message = "Error deleting inspire post: $postId"
                )
                return response
            }
        }

        // Reached both after a successful call and after a session-expired failure, so callers
        // cannot tell these two cases apart.
        return Result.Success(Unit)
    }

    override suspend fun postInspireData(
        postData: InspirePostData
    ): Result<Unit> {
        val response = executeApiCall {
            api.createPost(
                InspirePostRequest(
                    title = postData.title,
                    content = postData.content,
                    channels = postData.channels,
                    imageId = postData.imageId
                )
            )
        }

        // The failure is logged and then returned unchanged, and a success is also returned as it
        // is.
        if (response is Result.Failure) {
            ChatUtils.logCrashlyticsException(
                this,
                response.exception,
                message = "Error posting inspire"
            )
            return response

        }

        return response
    }

    override suspend fun reportInspirePost(
        postId: String,
        reason: String
    ): Result<Unit> {
        val response = executeApiCall {
            api.reportPost(
                postId,
                ServerReportEntityRequest(reason = reason)
            )
        }

        // Only failures need extra work here, and the response is returned unchanged in both
        // cases.
        when (response) {
            is Result.Success -> Unit
            is Result.Failure -> {
                ChatUtils.logCrashlyticsException(
                    this,
                    response.exception,
                    message = "Error reporting inspire post"
                )
            }
        }

        return response
    }

    /**
     * [ApiService.postReaction]
     * post reaction to inspire post
     */
    override suspend fun updateReaction(
        postId: String,
        reaction: String
    ): Result<Widget> {
        // Sends the reaction text wrapped in a ReactionPayload, and the response data is expected
        // to carry the post's widget.
        val response = executeApiCall {
            api.postReaction(
                postId,
                ReactionPayload(reaction)
            )
        }

        return when (response) {
            is Result.Success -> Result.Success(
                (response.data as ServerWidget).toWidget()
            )

            is Result.Failure -> {
                ChatUtils.logCrashlyticsException(
                    this,
                    response.exception,
                    message = "Error updating reaction"
                )
                // The failed response is returned as it is, so the caller receives the original
                // exception after it has been logged.
                response
            }
        }
    }
}
