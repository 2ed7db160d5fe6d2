package app.network3

import app.network.Result
import app.network.withRetry
import com.google.gson.Gson
import com.calvavo.core.network.CalvaVoApiError
import com.calvavo.core.network.ServerErrorResponse
import errors.NullBodyException
import okhttp3.Headers
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** Safely executes a Retrofit suspend call and converts the response to [Result]. */

suspend fun <T : Any> executeApiCall(apiCall: suspend () -> Response<T>): Result<T> {
    // Any exception from the call except cancellation, including a missing success body, becomes a
    // Failure instead of propagating.
    return try {
        val response = apiCall()
        if (response.isSuccessful) {
            val body = response.body() ?: throw NullBodyException()
            Result.Success(body)
        } else {
            Result.Failure(toApiError(response))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/** Calls executeApiCall wrapped in withRetry. */
suspend fun <T : Any> executeApiCallWithRetry(apiCall: suspend () -> Response<T>): Result<T> {
    // withRetry wraps only apiCall, so the Result conversion runs once on whatever it returns.
    return executeApiCall { withRetry { apiCall() } }
}

/** Safely executes an API call and returns the raw OkHttp [Headers] alongside data. */
suspend fun <T : Any> executeApiCallWithHeaders(apiCall: suspend () -> Response<T>): Result<Pair<T, Headers>> {
    return try {
        toResultWithHeaders(apiCall())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * Unlike executeApiCall, this throws NullBodyException on a missing success body instead of
 * returning a Failure.
 */
fun <T : Any> toResultWithHeaders(response: Response<T>): Result<Pair<T, Headers>> {
    return if (response.isSuccessful) {
        val body = response.body() ?: throw NullBodyException()
        Result.Success(body to response.raw().headers)
    } else {
        Result.Failure(toApiError(response))
    }
}

/**
 * Prefers the server's error code and message, else the HTTP status and raw body text; a read or
 * parse failure gives a generic exception.
 */
fun <T> toApiError(response: Response<T>): Exception {
    val errorBody = response.errorBody()?.let {
        try {
            val message = it.charStream().readText()
            val responseCode = response.code()
            // the body stream is already consumed, so parse the text read above
            val server = Gson().fromJson(message, ServerErrorResponse::class.java)
            // An empty body parses to null, so a 500 response yields code "500" with an empty
            // message.
            CalvaVoApiError(server?.errorResponseBody?.errorCode?:responseCode.toString(),server?.errorResponseBody?.errorMessage?:message)
        } catch (e: Exception) {
            null
        }
    }
    return errorBody ?: Exception("server error response code: ${response.code()}\n    server error response body: ${response.errorBody()}")
}
