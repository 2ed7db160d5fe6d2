/*
 * Emits a Triple of three selector results for each source value, suspending on the downstream
 * emit before the next source value is taken.
 */
package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectTripleFlow<S, A, B, C>(
    private val flow: Flow<S>,
    private val firstSelector: (S) -> A,
    private val secondSelector: (S) -> B,
    private val thirdSelector: (S) -> C
) : Flow<Triple<A, B, C>> {

    override suspend fun collect(
        collector: FlowCollector<Triple<A, B, C>>
    ) {
        flow.collect(
            object : FlowCollector<S> {

                override suspend fun emit(
                    value: S
                ) {
                    // Selectors run in order first, second, third on one value, and an exception
                    // from any of them ends collection of the source.
                    collector.emit(
                        Triple(
                            first = firstSelector(value),
                            second = secondSelector(value),
                            third = thirdSelector(value)
                        )
                    )
                }
            }
        )
    }
}
