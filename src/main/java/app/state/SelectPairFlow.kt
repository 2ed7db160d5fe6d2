/*
 * Emits a Pair built from two selectors for each value of the source flow; each collector starts
 * its own collection of the source.
 */
package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectPairFlow<S, A, B>(
    private val flow: Flow<S>,
    private val firstSelector: (S) -> A,
    private val secondSelector: (S) -> B
) : Flow<Pair<A, B>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<A, B>>
    ) {
        flow.collect(
            object : FlowCollector<S> {

                override suspend fun emit(
                    value: S
                ) {
                    // Both selectors run on the same source value, first before second, so the two
                    // parts of each pair come from one state.
                    collector.emit(
                        Pair(
                            first = firstSelector(value),
                            second = secondSelector(value)
                        )
                    )
                }
            }
        )
    }
}
