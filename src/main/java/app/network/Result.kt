package app.network

/**
 * Outcome of a REST call: the body on success, the exception otherwise.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val exception: Exception) : Result<Nothing>()

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> this
    }

    inline fun onError(action: (Exception) -> Unit): Result<T> {
        if (this is Failure) action(exception)
        return this
    }
}

/**
 * Runs [block] again after an IOException, waiting twice as long each time; the last attempt's
 * exception propagates.
 */
suspend fun <T> withRetry(
    times: Int = 3,
    initialDelayMillis: Long = 500,
    block: suspend () -> T
): T {
    var delayMillis = initialDelayMillis
    repeat(times - 1) {
        try {
            return block()
        } catch (e: java.io.IOException) {
            kotlinx.coroutines.delay(delayMillis)
            delayMillis *= 2
        }
    }
    return block()
}
