/*
 * Holds two marker values and a function that hands a result to a continuation. For a zi.e_2
 * continuation, resumeCancellable takes one of three paths, chosen by j.F0 on the continuation's
 * context and then by the current loop's T0: pass it on through A0, queue it with Q0, or run it at
 * once inside the loop after checking the context's job. Any other continuation just receives the
 * result through j.
 */
package app.base


@JvmField
val UNDEFINED = zi.t_2("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED = zi.t_2("REUSABLE_CLAIMED")

/**
 * Resumes [continuation] with [result]: dispatches it when its dispatcher asks for that,
 * otherwise runs it on the current thread's event loop unless its job is already cancelled.
 */
fun resumeCancellable(continuation: ei.d_2<Any?>, result: Any?, onCancellation: li.l_2<Throwable, kotlin.Unit>? = null) {
    if (continuation is zi.e_2<*>) {
        // The state is built once, before any branch. Both hand-off paths store it in l and set i
        // to 1 before passing the continuation on; the inline path reads it only to find a
        // cancellation callback.
        val state = e.d_2.w(result, onCancellation)
        if (continuation.j.F0(continuation.e())) {
            continuation.l = state
            continuation.i = 1
            continuation.j.A0(continuation.e(), continuation)
        } else {
            val eventLoop = ui.w1_2.a()
            if (eventLoop.T0()) {
                continuation.l = state
                continuation.i = 1
                eventLoop.Q0(continuation)
            } else {
                // R0(true) is paired with I0(true) in the finally, so whatever it changes on the
                // loop is undone even when running the continuation throws.
                eventLoop.R0(true)
                try {
                    val job = continuation.e().get(ui.e1_2.b_2.g)
                    var cancelled = false
                    // If the context holds a job whose a() is false, the result is dropped. The
                    // cause from F() goes to the callback held by a ui.u_2 state, and the
                    // continuation gets e9.y_2.h(cause) instead.
                    if (job != null && !job.a()) {
                        val cause = job.F()
                        if (state is ui.u_2) {
                            state.b.invoke(cause)
                        }
                        continuation.j(e9.y_2.h(cause))
                        cancelled = true
                    }
                    if (!cancelled) {
                        val delegate = continuation.k
                        val countOrElement = continuation.m
                        val context = delegate.e()
                        // The value c returns is restored in the finally unless ui.z.b gave an
                        // object whose s0() is false; when c returns zi.v_2.a_5, ui.z.b is not
                        // called at all.
                        val oldValue = zi.v_2.c(context, countOrElement)
                        val undispatched = if (oldValue !== zi.v_2.a_5) ui.z.b(delegate, context, oldValue) else null
                        try {
                            continuation.k.j(result)
                        } finally {
                            if (undispatched == null || undispatched.s0()) {
                                zi.v_2.a(context, oldValue)
                            }
                        }
                    }
                    // Drain the tasks queued on the event loop meanwhile
                    while (eventLoop.d1()) {
                    }
                } catch (exception: Throwable) {
                    // Anything thrown in the try, including while draining, goes to h instead of
                    // leaving this function.
                    continuation.h(exception, null)
                } finally {
                    eventLoop.I0(true)
                }
            }
        }
    } else {
        continuation.j(result)
    }
}
