/*
 * Requests an OTP through a GraphQL mutation and reports the outcome as a flow of Result values,
 * starting with Loading. A Failure from ApiExecutor is forwarded unchanged. A transport success is
 * then judged by the server's success string. A value of "true" in any letter case yields a
 * GenerateOTP, and "false" becomes a ServerError failure built from the server message.
 */
package app.user2

import app.api.types.GenerateOtpInput
import app.ui.route.ErrorStatus
import app.ui.route.GraphQlError
import com.apollographql.apollo3.api.Optional
import app.executor.ApiExecutor
import app.graphql.GenerateOtpMutation
import app.ui.route.ErrorResponse
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.GenerateOTP
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<GenerateOTP>>.generateOtpCoroutine(
    dataSource: UserDataSource,
    email: String
) {
    emit(Result.Loading(null))
    val response = ApiExecutor.execute {
        // The email parameter is sent in the input's phoneNumber field, and clientMutationId is
        // Optional.Absent, so it is left out of the request.
        dataSource.calvaVoGraphApi.mutate(
            GenerateOtpMutation(
                input = GenerateOtpInput(
                    phoneNumber = email,
                    clientMutationId = Optional.Absent
                )
            )
        ).execute()
    }

    // Any Result case other than Failure or Success falls to the empty else branch and emits
    // nothing after Loading.
    when (response) {
        is Result.Failure -> emit(Result.Failure(response.errorResponse))
        is Result.Success -> {
            // If generateOtp is null, nothing more is emitted and Loading stays the last value.
            response.data.generateOtp?.let { generateOtp ->
                when {
                    // The match ignores case, so "TRUE" counts as success, while a value such as
                    // "pending" matches neither branch and emits nothing.
                    generateOtp.success.equals("true", ignoreCase = true) -> {
                        emit(
                            Result.Success(
                                GenerateOTP(
                                    generateOtp.success,
                                    generateOtp.phoneNumber,
                                    generateOtp.message
                                )
                            )
                        )
                    }

                    // The server message fills both the title and the text of the error.
                    generateOtp.success.equals("false", ignoreCase = true) -> {
                        emit(
                            Result.Failure(
                                ErrorResponse(
                                    errorStatus = ErrorStatus.ServerError,
                                    graphQlErrorResponse = GraphQlError(errorMsg = generateOtp.message, errorTitle = generateOtp.message)
                                )
                            )
                        )
                    }
                }
            }
        }
        else -> {}
    }
}
