package ui

/**
 * Can be passed wherever a (Throwable?) -> Unit is expected; subclasses provide invoke and
 * handleCancel.
 */
internal abstract class CompletionHandler : (Throwable?) -> Unit {
    /** Called with the cause, which may be null. */
    abstract fun handleCancel(cause: Throwable?)
}
