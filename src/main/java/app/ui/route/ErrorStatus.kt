/*
 * A closed set of failure categories, each a stateless singleton object.
 */
package app.ui.route

sealed class ErrorStatus {
    object NetworkError : ErrorStatus()
    object Unauthorized : ErrorStatus()
    object UnknownError : ErrorStatus()
    object ServerError : ErrorStatus()
    object Timeout : ErrorStatus()
}
