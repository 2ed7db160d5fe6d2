/*
 * Each GraphQL call goes through execute. A thrown exception is mapped by toErrorResponse, then
 * GraphQL errors are reported from the first error's message, and a response without data counts
 * as an unknown error. Only after these checks is the data returned as success. Cancellation is
 * rethrown, so the coroutine still stops.
 */
package app.network2

import app.ui.route.ErrorResponse
import app.ui.route.ErrorStatus
import app.ui.route.GraphQlError
import app.ui.route.Result
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CancellationException
import java.net.SocketTimeoutException

/**
 * Runs one GraphQL call and turns its outcome into [Result]: the response data, or an
 * [ErrorResponse] for GraphQL errors, HTTP errors and network failures.
 */
object ApiExecutor {

    /**
     * A single Gson instance is shared, which is fine because Gson is thread-safe.
     */
    private val gson = Gson()

    suspend fun <D : Operation.Data> execute(call: suspend () -> ApolloResponse<D>): Result<D> {
        val response = try {
            call()
        } catch (e: CancellationException) {
            // Caught ahead of the generic catch, which would otherwise turn coroutine cancellation
            // into a failure result.
            throw e
        } catch (e: Exception) {
            return Result.Failure(toErrorResponse(e))
        }
        val errors = response.errors
        // Errors are checked before data, so a response with both partial data and errors counts
        // as a failure.
        if (!errors.isNullOrEmpty()) {
            return Result.Failure(
                ErrorResponse(
                    errorStatus = ErrorStatus.ServerError,
                    graphQlErrorResponse = toGraphQlError(errors.first().message)
                )
            )
        }
        val data = response.data
            ?: return Result.Failure(ErrorResponse(errorStatus = ErrorStatus.UnknownError))
        return Result.Success(data)
    }

    /**
     * The server puts the err_* fields in the error message as a JSON object; any other message
     * is shown as it is.
     */
    private fun toGraphQlError(message: String): GraphQlError =
        try {
            // fromJson returns null for an empty message, hence the fallback. A message such as
            // "User not found" is not a JSON object and lands in the catch, with errorMsg set to
            // the text.
            gson.fromJson(message, GraphQlError::class.java) ?: GraphQlError(errorMsg = message)
        } catch (e: JsonSyntaxException) {
            GraphQlError(errorMsg = message)
        } catch (e: IllegalStateException) {
            GraphQlError(errorMsg = message)
        }

    private fun toErrorResponse(e: Exception): ErrorResponse = when {
        // Order matters here. A 401 must be matched before the general HTTP case: 401 gives
        // Unauthorized, while 500 gives ServerError with responseCode 500.
        e is ApolloHttpException && e.statusCode == 401 ->
            ErrorResponse(responseCode = 401, errorStatus = ErrorStatus.Unauthorized, exception = e)
        e is ApolloHttpException ->
            ErrorResponse(responseCode = e.statusCode, errorStatus = ErrorStatus.ServerError, exception = e)
        // Tested before the network case, so a network exception whose cause is a timeout reports
        // Timeout.
        e.cause is SocketTimeoutException || e is SocketTimeoutException ->
            ErrorResponse(errorStatus = ErrorStatus.Timeout, exception = e)
        e is ApolloNetworkException ->
            ErrorResponse(errorStatus = ErrorStatus.NetworkError, exception = e)
        else -> ErrorResponse(errorStatus = ErrorStatus.UnknownError, exception = e)
    }
}
