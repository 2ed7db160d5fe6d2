/*
 * Turns each DismissEvent into Unit downstream; the bare cast only checks the type, so other input
 * throws.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class MapDismissToUnitCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as DismissEvent
        downstream.emit(Unit)
    }
}
