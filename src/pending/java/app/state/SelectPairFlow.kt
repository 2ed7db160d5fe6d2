package app.state

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectPairFlow(
    private val flow: Flow<Any>,
    private val firstSelector: KProperty1<Any, Any>,
    private val secondSelector: KProperty1<Any, Any>
) : Flow<Pair<Any, Any>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<Any, Any>>
    ) {
        flow.collect(
            object : FlowCollector<Any> {

                override suspend fun emit(
                    value: Any
                ) {
                    // Both properties come from the same upstream value, so a pair never mixes two
                    // states; one pair is emitted per upstream value, even when unchanged.
                    collector.emit(
                        Pair(
                            first = firstSelector.get(value),
                            second = secondSelector.get(value)
                        )
                    )
                }
            }
        )
    }
}
