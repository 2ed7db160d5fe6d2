/*
 * Emits Loading, runs the user mutation through ApiExecutor.execute, then either forwards the
 * Failure's error response or converts the returned data to a User2, stores it in the local
 * database and emits it as Success.
 */
package app.user2

import executor.ApiExecutor
import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Optional as Input
import kotlinx.coroutines.flow.FlowCollector
import app.profile.model.User2
import app.ui.route.Result
import app.api.types.UpdateUserMutationInput

/** Flow body of UserDataSource.updatePhoneNumber: sends the phone details and stores the returned user. **/
class UpdatePhoneNumberCoroutine (private val dataSource: UserDataSource,
                                  private val phoneNumber: String?,
                                  private val countryCode: String?,
                                  private val phoneVerified: Boolean?) {

    suspend operator fun invoke(flow: FlowCollector<Result<User2>>) {
        flow.emit(Result.Loading(null))
        val userInputResponse = ApiExecutor.execute {
            // Null arguments become Absent, so those fields are left out of the mutation input
            // instead of being sent as null.
            val phone          = if (phoneNumber != null) Input.Present(phoneNumber) else Input.Absent
            val countryCode    = if (countryCode != null) Input.Present(countryCode) else Input.Absent
            val phoneVerified = if (phoneVerified!=null) Input.Present(phoneVerified) else Input.Absent
            // The phone number fills username, the country code contactId and the verified flag
            // unlockBenefit.
            val userInput = UpdateUserMutationInput(
                username = phone,
                contactId = countryCode,
                unlockBenefit = phoneVerified
            )
            val userMutation = UpdateUserMutation(userInput)
            val call = dataSource.graphApi.mutate(userMutation)
            call.execute()
        }

        if (userInputResponse is Result.Failure) flow.emit(Result.Failure(userInputResponse.errorResponse))
        else if (userInputResponse is Result.Success){
            val userEntity = userInputResponse.data.toUser()
            // Stored before Success is emitted, so collectors that reread the database see the new
            // user.
            dataSource.updateUserToDB(userEntity) // save to local db
            flow.emit(Result.Success(userEntity))
        }
    }
}
