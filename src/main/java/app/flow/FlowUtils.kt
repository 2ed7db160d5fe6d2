package app.flow

import kotlinx.coroutines.flow.Flow

/** The call forms that hand a flow on as it is. */
object FlowUtils {
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow
}
