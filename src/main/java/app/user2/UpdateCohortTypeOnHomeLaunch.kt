/*
 * Asks the server to update the logged-in user's cohort type, saves the returned cohort in the
 * user provider, and reports progress to the collector: Resource code 4 first, then code 3 with a
 * message on failure or code 2 with the cohort on success.
 */
package app.user2

import kotlinx.coroutines.flow.FlowCollector
import app.profile.model.UserCohort
import app.network.Result
import app.network3.executeApiCall
import app.chat.state.Resource

class UpdateCohortTypeOnHomeLaunch(private val dataSource: UserDataSource) {

    suspend operator fun invoke(flow: FlowCollector<Resource<UserCohort>>){
        flow.emit(Resource(4, null, null))
        val userProvider = dataSource.userProvider
        val userData = userProvider.getLoggedInUser()
        // Without a logged-in user there is no id, so no API call is made.
        if (userData==null){
            flow.emit(Resource(3, null, "user details not found"))
            return;
        }
        val userId = userData.userId
        when (val apiResult = executeApiCall { dataSource.restApi.updateCohortType(userId) }) {
            is Result.Failure -> flow.emit(Resource(3, null, apiResult.exception.toString()))
            is Result.Success -> {
                userProvider.updateCohortType(apiResult.data.cohortType,apiResult.data.finalizedCohort)
                flow.emit(Resource(2, UserCohort(apiResult.data.cohortType,apiResult.data.finalizedCohort), null))
            }
        }
    }

}
