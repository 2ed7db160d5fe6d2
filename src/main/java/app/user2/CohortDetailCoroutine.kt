/*
 * Loads the user's quota and cohort details as a flow of Resource values. A loading value is
 * emitted first, then one quota request runs through executeApiCall. A Failure is emitted as an
 * error whose message is the exception's text. A Success first updates the user provider, then
 * emits a UserCohortData copied from the response.
 */
package app.user2

import app.chat.state.Resource
import app.network.Result
import app.network3.executeApiCall
import app.profile.model.UserCohortData
import kotlinx.coroutines.flow.FlowCollector

// Resource status codes: 4 while loading, 3 on error, 2 on success
internal suspend fun FlowCollector<Resource<UserCohortData>>.cohortDetailCoroutine(
    dataSource: UserDataSource
) {
    emit(
        Resource(
            status = 4,
            data = null,
            message = null,
        )
    )
    // The request's outcome comes back as a Result, and the when below emits one final value for
    // each of its two cases.
    val response = executeApiCall {
        dataSource.calvaVoApi.getUserQuota()
    }
    when (response) {
        is Result.Failure -> {
            emit(
                Resource(
                    status = 3,
                    data = null,
                    message = response.exception.toString(),
                )
            )
        }

        is Result.Success -> {
            // The provider receives the whole response object before mapping, while collectors get
            // only the six fields copied into UserCohortData below.
            dataSource.userProvider.updateUserCohortInformation(response.data)
            val data = UserCohortData(
                totalFreeQuotaLeft = response.data.totalFreeQuotaLeft,
                cohortType = response.data.cohortType,
                freeChatsLeft = response.data.freeChatsLeft,
                windowRefreshTime = response.data.windowRefreshTime,
                initialChatsLeft = response.data.initialChatsLeft,
                nextChatRequestDuration = response.data.nextChatRequestDuration,
            )
            emit(
                Resource(
                    status = 2,
                    data = data,
                    message = null
                )
            )
        }
    }
}
