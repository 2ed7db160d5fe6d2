package ui

import kotlin.coroutines.CoroutineContext

/**
 * Implementers must provide scheduleResumeAfterDelay; invokeOnTimeout has a default.
 */
internal interface Delay {
    /** Resumes [continuation] once [timeMillis] have passed. */
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)

    /** Runs [block] after [timeMillis]; by default this is handed to the shared [delay]. */
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): HomeRemoteConfig =
        delay.invokeOnTimeout(timeMillis, block, context)
}
