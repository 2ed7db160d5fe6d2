/*
 * Forwards only FeedbackDialogEvent values downstream and drops other events; a non-Event value
 * fails the cast.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class FilterFeedbackDialogEventCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as Event) is FeedbackDialogEvent) downstream.emit(value)
    }
}
