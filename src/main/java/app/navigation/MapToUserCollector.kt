/*
 * Emits the BaseUser held by each UserEvent downstream; any value that is not a UserEvent fails
 * the cast.
 */
package app.navigation

import app.user.BaseUser
import kotlinx.coroutines.flow.FlowCollector

class MapToUserCollector<T>(
    private val downstream: FlowCollector<BaseUser>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as UserEvent).user)
    }
}
