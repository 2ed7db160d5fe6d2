/*
 * Emits each TimestampEvent's timestamp downstream as a Long; any other input fails the cast and
 * throws.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class MapToLongCollector<T>(
    private val downstream: FlowCollector<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as TimestampEvent).timestamp)
    }
}
