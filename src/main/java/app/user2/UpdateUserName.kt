/*
 * Sends the new name through the user mutation, then saves the returned user to the local database
 * and to the chat repository; if the chat update succeeds the name is also written to the user
 * provider, after which setCrashlyticsUser runs and Success is emitted.
 */
package app.user2

import beldaza.UserCredentials as ChatUser
import executor.ApiExecutor
import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Optional as Input
import kotlinx.coroutines.flow.FlowCollector
import app.profile.model.User2
import app.ui.route.Result
import app.api.types.UpdateUserMutationInput
import app.network.Result as ApiResult

class UpdateUserName(private val userName: String?, private val dataSource: UserDataSource){
    suspend operator fun invoke(flow: FlowCollector<Result<User2>>) {
        flow.emit(Result.Loading(null))
        val userInputResponse = ApiExecutor.execute {
            // A null name becomes Absent, leaving username out of the input.
            val userName       = if (userName!=null) Input.Present(userName) else Input.Absent
            val userInput = UpdateUserMutationInput(username = userName)
            val userMutation = UpdateUserMutation(userInput)
            val call = dataSource.graphApi.mutate(userMutation)
            call.execute()
        }

        if (userInputResponse is Result.Failure) flow.emit(Result.Failure(userInputResponse.errorResponse))
        else if (userInputResponse is Result.Success){
            val userEntity = userInputResponse.data.toUser()
            dataSource.updateUserToDB(userEntity) // save to local db
            val updateChatResult = dataSource.beldaZaRepository.updateUser(
                ChatUser(userEntity.userId,userEntity.username)
            )
            // A failed chat update only skips the provider write; the collector still receives
            // Success.
            if (updateChatResult is ApiResult.Success<*>) {
                dataSource.userProvider.updateUserName(userEntity.username)
            }
            dataSource.setCrashlyticsUser()
            flow.emit(Result.Success(userEntity))
        }
    }
}
