/*
 * Provides a main coroutine dispatcher that forwards dispatching, yielding and dispatch-need
 * checks to a delegate stored in ThreadSafeValue. Timeouts and delays go to the delegate when it
 * implements Delay, and to DefaultDelay otherwise. The file-level suppression gives access to
 * kotlinx.coroutines internals such as DefaultDelay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal class MainDispatcher(dispatcher: CoroutineDispatcher) :
    MainCoroutineDispatcher(), Delay {

    /**
     * Every call reads delegate.value again, so replacing the delegate affects every later
     * dispatch.
     */
    @JvmField
    var delegate: ThreadSafeValue<CoroutineDispatcher> = ThreadSafeValue(dispatcher, "Dispatchers.Main")

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        delegate.value.dispatch(context, block)

    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        delegate.value.dispatchYield(context, block)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        delegate.value.isDispatchNeeded(context)

    /**
     * delay is worked out on each call, so a delegate that does not implement Delay falls back to
     * DefaultDelay.
     */
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable,context: CoroutineContext): DisposableHandle =
        delay.invokeOnTimeout(timeMillis, block, context)

    /**
     * If the delegate is a main dispatcher, its own immediate dispatcher is returned; otherwise
     * this wrapper stands in, so dispatching still goes through the delegate.
     */
    override val immediate: MainCoroutineDispatcher
        get() = delegate.value.run {
            if (this is MainCoroutineDispatcher) immediate else this@MainDispatcher
        }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        delay.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    // Falls back to the default delay when the delegate cannot schedule delays itself
    val delay: Delay
        get() = delegate.value as? Delay ?: DefaultDelay
}
/**
 * Holds a value with atomic counters used to detect a read that overlaps a write; only reading is
 * defined here.
 */
internal class ThreadSafeValue<T>(value: T, val name: String) {
    private val readers = atomic(0)
    private val isWriting = atomic(0)
    private val exceptionWhenReading = atomic<Any?>(null)
    private val _value = atomic<Any?>(value)

    @Suppress("UNCHECKED_CAST")
    val value: T get() {
        // Records a read that overlaps a write
        readers.incrementAndGet()
        // If a write is in progress, the exception is stored rather than thrown, and the read
        // still goes ahead.
        if (isWriting.value != 0) {
            exceptionWhenReading.value = IllegalStateException("$name is used concurrently with setting it")
        }
        val result = _value.value
        readers.decrementAndGet()
        return result as T
    }

}
