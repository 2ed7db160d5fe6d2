/*
 * Forwards only UserEvent values downstream and drops other events; a non-Event value fails the
 * cast.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class FilterUserEventCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as Event) is UserEvent) downstream.emit(value)
    }
}
