package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull as dropNulls
import kotlinx.coroutines.flow.retry as retryWhile

/** The flow as it is, for collectors that take it through this call. */
fun <T> Flow<T>.adapted(): Flow<T> = this

fun <T> adaptFlow(flow: Flow<T>): Flow<T> = flow

fun <T> toFlow(flow: Flow<T>): Flow<T> = flow

/** Starts the flow again whenever it fails. */
fun <T> Flow<T>.retry(): Flow<T> = retryWhile { true }

fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = dropNulls()
