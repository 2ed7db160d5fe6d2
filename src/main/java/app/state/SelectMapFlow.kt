/*
 * Cold flow that applies mapper to each value of the source flow and emits the result, collecting
 * the source again for every collector.
 */
package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectMapFlow<S, T>(
    val flow: Flow<S>,
    val mapper: (S) -> T
) : Flow<T> {

    override suspend fun collect(
        collector: FlowCollector<T>
    ) {
        flow.collect(
            object : FlowCollector<S> {

                override suspend fun emit(
                    value: S
                ) {
                    collector.emit(mapper(value))
                }
            }
        )
    }
}
