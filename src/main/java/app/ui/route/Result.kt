/*
 * States of a call: data, an ErrorResponse failure, loading with optional data, or an initial
 * placeholder.
 */
package app.ui.route

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure<out T>(val errorResponse: ErrorResponse) : Result<T>()
    data class Loading<out T>(val data: T? = null) : Result<T>()
    data class Initialized<out T>(val dummyVar: Boolean = true) : Result<T>()
}
