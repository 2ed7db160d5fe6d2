package app.state

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectTripleFlow(
    private val flow: Flow<Any>,
    private val firstSelector: KProperty1<Any, Any>,
    private val secondSelector: KProperty1<Any, Any>,
    private val thirdSelector: KProperty1<Any, Any>
) : Flow<Triple<Any, Any, Any>> {

    override suspend fun collect(
        collector: FlowCollector<Triple<Any, Any, Any>>
    ) {
        flow.collect(
            object : FlowCollector<Any> {

                override suspend fun emit(
                    value: Any
                ) {
                    // All three properties come from the same upstream value, so a triple never
                    // mixes two states; one triple is emitted per upstream value, even when
                    // nothing selected changed.
                    collector.emit(
                        Triple(
                            first = firstSelector.get(value),
                            second = secondSelector.get(value),
                            third = thirdSelector.get(value)
                        )
                    )
                }
            }
        )
    }
}
