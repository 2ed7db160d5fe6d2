package app.user2

import app.api.types.VerifyOTPMutationInput
import app.graphql.VerifyOtpMutation
import app.network2.ApiExecutor
import app.profile.model.User2
import app.ui.route.ErrorResponse
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the phone change (settings, profile nudge): the OTP sent to the new number is
 * verified, then the user is updated with that number's contact; a change started from the profile
 * nudge also unlocks its benefit. Emits Loading, then Success with the updated user or Failure.
 */
class UpdatePhoneNumber(
    private val repository: UserDataSource,
    private val hasComeFromNudge: Boolean,
    private val phoneNumber: String,
    private val oneTimePassword: String
) : suspend (FlowCollector<Result<User2>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Result<User2>>) {
        flowCollector.emit(Result.Loading())
        val response = ApiExecutor.execute {
            repository.graphApi.mutate(
                VerifyOtpMutation(
                    VerifyOTPMutationInput(
                        phoneNumber = phoneNumber,
                        sentOtp = oneTimePassword.toInt(),
                        clientMutationId = Optional.Absent
                    )
                )
            ).execute()
        }
        when (response) {
            is Result.Failure -> flowCollector.emit(Result.Failure(response.errorResponse))
            is Result.Success -> {
                val verifyOtp = response.data.verifyOtp
                val contactId = verifyOtp?.contactId
                if (verifyOtp?.success == true && contactId != null) {
                    UpdatePhoneNumberCoroutine(repository, null, contactId, hasComeFromNudge)(flowCollector)
                } else {
                    val message = verifyOtp?.message ?: ""
                    flowCollector.emit(Result.Failure(ErrorResponse(message, message)))
                }
            }
            else -> {}
        }
    }
}
