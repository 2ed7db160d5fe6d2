/*
 * Emits each BooleanEvent's value downstream as a Boolean; any other input fails the cast and
 * throws.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class MapBooleanEventCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val flag = (value as BooleanEvent).value
        downstream.emit(flag)
    }
}
