package app.flow

import kotlinx.coroutines.flow.Flow

/** The user flow as it is, for the settings state that collects it through this call. */
fun <T> toUserFlow(flow: Flow<T>): Flow<T> = flow
