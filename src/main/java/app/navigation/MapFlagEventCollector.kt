/*
 * Emits each FlagEvent's enabled field downstream; any value that is not a FlagEvent fails the
 * cast.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class MapFlagEventCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as FlagEvent).enabled)
    }
}
