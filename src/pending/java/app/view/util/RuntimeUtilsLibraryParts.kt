@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.view.util

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

/**
 * RuntimeUtils.withContext of the first commit: a copy of kotlinx.coroutines' withContext over its internal
 * coroutine classes, which the JVM back end cannot compile outside the library. Nothing in the app calls it
 * (callers use kotlinx.coroutines.withContext), so it waits here, moved out of RuntimeUtils' companion.
 */
object RuntimeUtilsLibraryParts {
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldContext = continuation.context
            val newContext = oldContext.plus(context)
            // Throws CancellationException before any work if the combined context's job is
            // already cancelled.
            newContext.ensureActive()
            if (newContext === oldContext) {
                // The context is unchanged, so the block runs in place with no dispatch and no
                // thread-context switch.
                val coroutine = ScopeCoroutine(newContext, continuation, true)
                coroutine.startUndispatchedOrReturn(coroutine, block)
            } else if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                // Same dispatcher: run undispatched with the new context's thread state installed
                val coroutine = UndispatchedCoroutine(newContext, continuation)
                val oldValue = updateThreadContext(newContext, null)
                try {
                    coroutine.startUndispatchedOrReturn(coroutine, block)
                } finally {
                    // Restored in finally, so the caller's thread state returns even when the
                    // block throws or suspends.
                    restoreThreadContext(newContext, oldValue)
                }
            } else {
                // A different dispatcher means the block is dispatched. getResult gives the
                // value if it is already done, otherwise this call suspends.
                val coroutine = DispatchedCoroutine(newContext, continuation)
                coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
                coroutine.getResult()
            }
        }
    }}
