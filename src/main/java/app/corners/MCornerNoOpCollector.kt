package app.corners

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing into the given collector.
 */
class MCornerNoOpCollector {
    /**
     * Returns at once and never calls emit on the collector.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {}
}
