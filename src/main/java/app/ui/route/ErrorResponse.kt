/*
 * Bundles a failed call's HTTP code, raw body, GraphQL error and exception under an ErrorStatus;
 * the secondary constructor builds a ServerError from plain text.
 */
package app.ui.route

import okhttp3.ResponseBody

data class ErrorResponse(
    val responseCode: Int? = 0,
    val retrofitErrorResponse: ResponseBody? = null,
    val errorStatus: ErrorStatus,
    val graphQlErrorResponse: GraphQlError? = null,
    val exception: Throwable? = null,
) {
    constructor (
        errorBody: String,
        errorTitle: String,
    ) : this(
        errorStatus = ErrorStatus.ServerError,
        graphQlErrorResponse = GraphQlError(errorMsg = errorBody, errorTitle = errorTitle)
    )
}
