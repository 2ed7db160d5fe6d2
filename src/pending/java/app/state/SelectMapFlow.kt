package app.state

import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectMapFlow(
    val flow: Flow<Any>,
    val mapper: KProperty1<Any, Any>
) : Flow<Any> {

    override suspend fun collect(
        collector: FlowCollector<Any>
    ) {
        flow.collect(
            object : FlowCollector<Any> {

                override suspend fun emit(
                    value: Any
                ) {
                    // Emits the selected property of every upstream value in order; equal repeats
                    // are not filtered out.
                    collector.emit(mapper.get(value))
                }
            }
        )
    }
}
