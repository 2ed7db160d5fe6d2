/*
 * Unwraps each FeedbackDialogEvent into its PostFeedbackNpsDialogData and emits that downstream;
 * any other input fails the cast and throws.
 */
package app.navigation

import app.user.PostFeedbackNpsDialogData
import kotlinx.coroutines.flow.FlowCollector

class MapToEntryCollector<T>(
    private val downstream: FlowCollector<PostFeedbackNpsDialogData>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as FeedbackDialogEvent).data)
    }
}
