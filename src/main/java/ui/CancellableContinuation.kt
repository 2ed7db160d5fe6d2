/*
 * Extends Continuation with cancel-handler registration and several resume calls: three try-resume
 * variants return Any?, completeResume takes an Any token, and dispatchResume resumes with a given
 * UserProvider mode.
 */
package ui

import kotlin.coroutines.Continuation

internal interface CancellableContinuation<in T> : Continuation<T> {

    /** Registers [handler] to receive the cancellation cause. */
    public fun addCancelHandler(handler: (Throwable?) -> Unit)

    public fun tryResume(value: T, idempotent: Any?): Any?

    public fun tryResumeWithException(exception: Throwable): Any?

    public fun tryResumeWithCancellation(
        value: T,
        idempotent: Any?,
        onCancellation: (Throwable?) -> Unit
    ): Any?

    public fun dispatchResume(mode: UserProvider, value: T)

    public fun completeResume(token: Any)

}
