/*
 * Defines a cancellation exception tied to an optional job, recording no stack trace, with value
 * equality over message, job and cause.
 */
package ui

import java.util.concurrent.CancellationException

internal class JobCancellationException(
    message: String,
    cause: Throwable?,
    @JvmField val job: Job?
) : CancellationException(message) {
    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is JobCancellationException && other.message == message && other.job == job && other.cause == cause
    }

    /**
     * Skipping stack capture keeps creation cheap, and the trace of every instance stays empty.
     */
    override fun fillInStackTrace(): Throwable {
        // no stack trace is recorded for this exception
        stackTrace = emptyArray()
        return this
    }

    /**
     * The !! relies on the message from the non-null constructor parameter.
     */
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + (job?.hashCode() ?: 0)) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = "${super.toString()}; job=$job"
}
