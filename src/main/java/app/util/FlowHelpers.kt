package app.util

import kotlinx.coroutines.flow.Flow

/**
 * The flow a view model collects into its state.
 */
fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow

/**
 * Hands every value of [flow] to [collector], in order.
 */
suspend fun <T> collectFlow(flow: Flow<T>, collector: suspend (T) -> Unit) {
    flow.collect { collector(it) }
}
