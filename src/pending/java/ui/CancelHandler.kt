package ui

import java.util.concurrent.Future

/**
 * Cancellation handler: kind 0 cancels a [Future] when a cause is given,
 * any other kind passes the cause to a handler function.
 */
internal class CancelHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : CancelHandlerBase() {
    override fun handleCancel(cause: Throwable?) {
        when (kind) {
            // A null cause leaves the Future alone; cancel(false) never interrupts a task that is
            // already running.
            0 -> if (cause != null) {
                (target as Future<*>).cancel(false)
            }
            else -> {
                // For any kind other than 0, target must be a (Throwable?) -> Unit, or the cast
                // throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (target as (Throwable?) -> Unit).invoke(cause)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        handleCancel(cause)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = when (kind) {
        0 -> "CancelFutureOnCancel[" + (target as Future<*>) + "]"
        else -> "InvokeOnCancel[" + getClassName(target as (Throwable?) -> Unit) + '@' + identityHexString(
            this
        ) + ']'
    }
}
