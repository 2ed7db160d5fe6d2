/*
 * Apollo execution context element that carries a dispatcher and a scope. Its companion acts as
 * the key, so lookups by ClientContext find it.
 */
package request

import com.apollographql.apollo3.api.ExecutionContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class ClientContext(
    val dispatcher: CoroutineDispatcher,
    val clock: CoroutineScope
) : ExecutionContext.Element {

    override val key: ExecutionContext.Key<*>
        get() = KEY

    companion object KEY : ExecutionContext.Key<ClientContext>
}
