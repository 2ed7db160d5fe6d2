/*
 * Implements FeedbackRepository on top of a REST ApiService and an Apollo GraphQL client. Fetching
 * questions and submitting feedback each run the REST call through executeApiCall, which yields a
 * Result. On success, server models are converted to or from the feedback domain types. On
 * failure, the exception is logged through ChatUtils and the same failure is returned unchanged.
 * The paged feedback list is exposed as a cold Flow that passes this instance and the page id to
 * FeedbackListLoader.
 */
package datastore.feedback

import app.network.Result
import app.network2.ApiService
import app.network3.executeApiCall
import feedback.Feedback
import feedback.FeedbackChoice
import feedback.FeedbackItemData
import feedback.FeedbackQuestion
import feedback.FeedbackRepository
import feedback.FeedbackResponse
import feedback.FeedbackType
import com.apollographql.apollo3.ApolloClient as ClientConfig
import ui.ChatUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.route.Result as UiResult

import com.calvavo.core.commondata.FeedbackComment
import com.calvavo.datastore.models.ServerFeedbackComment
import com.calvavo.datastore.models.ServerFeedbackCommentQuestion
import com.calvavo.datastore.models.ServerFeedbackRequest

class FeedbackDataSource(
    private val calvaVoApi: ApiService,
    private val calvaVoGraphApi: ClientConfig
) : FeedbackRepository {
    /**
     * Fetches all questions in one call and keeps only those for the requested type. For example,
     * if three questions come back and one has a type value equal to feedbackType.value, the
     * result holds one FeedbackQuestion.
     */
    override suspend fun getFeedbackQuestion(feedbackType: FeedbackType): Result<List<FeedbackQuestion>> {
        // Questions are kept by the requested type's value before mapping, so a question with a
        // type unknown to the client is skipped rather than failing the call.
        val result = executeApiCall { calvaVoApi.getFeedbackQuestions() }
        when (result) {
            is Result.Success -> {
                // A null choices list from the server stays null rather than becoming empty,
                // because of the safe call.
                return Result.Success(
                    result.data.filter { it.type == feedbackType.value }.map { feedbackQuestion ->
                        FeedbackQuestion(
                            id = feedbackQuestion.id,
                            question = feedbackQuestion.question,
                            type = FeedbackType.values().find { it.value == feedbackQuestion.type }
                                ?: throw IllegalStateException("Invalid key provided for FeedbackType --> ${feedbackQuestion.type}}"),
                            status = feedbackQuestion.status,
                            choices = feedbackQuestion.choices?.map {
                                // Each choice copies only its option text and image URL.
                                FeedbackChoice(
                                    option = it.option,
                                    imageURL = it.imageURL
                                )
                            },
                            isShowInputBox = feedbackQuestion.isTextBoxEnabled
                        )
                    }.filter { it.type == feedbackType }
                )
            }
            is Result.Failure -> {
                // Logging has no effect on the return value. The caller still gets the original
                // Failure and its exception.
                ChatUtils.logCrashlyticsException(
                    this,
                    result.exception,
                    "Error getting $feedbackType feedback question"
                )
                return result
            }
        }
    }

    /**
     * Builds the request from the domain Feedback. Each FeedbackComment becomes a
     * ServerFeedbackComment whose question is wrapped by id only, so an empty feedbackResponse
     * produces an empty comments list.
     */
    override suspend fun submitFeedback(feedback: Feedback): Result<FeedbackResponse> {
        val request = ServerFeedbackRequest(
            type = feedback.type.value,
            chatSessionId = feedback.chatSessionId,
            comments = feedback.feedbackResponse.map { feedbackComment: FeedbackComment ->
                ServerFeedbackComment(
                    question = ServerFeedbackCommentQuestion(feedbackComment.questionId),
                    comment = feedbackComment.comment,
                    userFeedback = feedbackComment.userFeedback
                )
            }
        )
        val result = executeApiCall {
            calvaVoApi.submitFeedback(request)
        }
        when (result) {
            is Result.Success -> {
                // The server response is converted to the domain FeedbackResponse before being
                // wrapped in a new Success.
                return Result.Success(result.data.toFeedbackResponse())
            }
            is Result.Failure -> {
                // The message includes the type and chat session id so a logged failure can be
                // traced to one submission.
                ChatUtils.logCrashlyticsException(
                    this,
                    result.exception,
                    "Error submitting feedback of type: ${feedback.type}, chatSessionId: ${feedback.chatSessionId}"
                )
                return result
            }
        }
    }

    /**
     * Internal visibility exposes the GraphQL client within the module, and this instance is what
     * gets passed to FeedbackListLoader below.
     */
    internal val graphApi: ClientConfig
        get() = calvaVoGraphApi

    /**
     * The flow builder is cold, so each collection creates a new loader for pageId and runs load
     * again. The loader emits into the collecting FlowCollector passed as this.
     */
    override fun getFeedbackList(pageId: Int): Flow<UiResult<List<FeedbackItemData?>?>> =
        flow { FeedbackListLoader(this@FeedbackDataSource, pageId).load(this) }
}
