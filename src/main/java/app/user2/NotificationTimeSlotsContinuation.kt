/*
 * Builds a flow that emits loading, sends the notification time-slot mutation through
 * ApiExecutor.execute, then emits either a failure carrying the error response or a success with
 * no data.
 */
package app.user2

import app.graphql.SetUserNotificationsTimeSlotMutation
import app.network2.ApiExecutor
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun NotificationTimeSlotsContinuation(
    timeSlotIds: List<String>?,
    api: UserDataSource,
    emailEnabled: Boolean,
    frequency: Int,
    pushEnabled: Boolean
): Flow<Result<Unit?>> = flow {
    emit(Result.Loading())
    val resp = ApiExecutor.execute {
        api.calvaVoGraphApi.mutate(SetUserNotificationsTimeSlotMutation(
            flexibleOnWeekend = Optional.Present(emailEnabled),
            notificationTimeslots = timeSlotIds?.let { Optional.Present(it) } ?: Optional.Absent,
            notificationsLimit = frequency,
            flexibleForHighMatch = Optional.Present(pushEnabled)
        )).execute()
    }

    when (resp) {
        is Result.Failure -> emit(Result.Failure(resp.errorResponse))
        is Result.Success -> { emit(Result.Success(null)) }
        else -> {}
    }
}
