/*
 * Fetches the notification snooze time slots from the GraphQL API and reports progress to the
 * given flow collector. It first emits Loading with an empty list, then either Success with the
 * mapped slots or Failure with the error response. Any other result kind emits nothing after
 * Loading.
 */
package app.user2

import app.graphql.GetNotificationSnoozeQuery
import app.network2.ApiExecutor
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot
import kotlinx.coroutines.flow.FlowCollector

class NotificationSlotsCoroutine(private val dataSource: UserDataSource) {
    suspend operator fun invoke(flowCollector: FlowCollector<Result<List<NotificationTimeSlot>>>) {
        flowCollector.emit(Result.Loading(emptyList()))
        when (val response = ApiExecutor.execute {
            dataSource.calvaVoGraphApi.query(GetNotificationSnoozeQuery())
                .execute()
        }) {
            is Result.Success -> {
                // A missing timeslot list, null edges and null nodes all yield an empty list, not
                // an error; for example, edges [null, node] give one slot.
                val notifSnooze =
                    response.data.allTimeslots?.edges?.mapNotNull { it?.node }?.map {
                        // start and end are cast with as?, so any value that is not a String
                        // becomes null, and every slot starts unselected.
                        NotificationTimeSlot(
                            id = it.id,
                            name = it.name,
                            startTime = it.start as? String,
                            endTime = it.end as? String,
                            icon = it.iconUrl,
                            isSelected = false
                        )
                    } ?: emptyList()

                flowCollector.emit(Result.Success(notifSnooze))
            }
            is Result.Failure -> flowCollector.emit(Result.Failure(response.errorResponse))
            else -> {}
        }
    }
}
