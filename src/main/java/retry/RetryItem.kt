package retry

/** A list row that offers a retry; the click runs onRetry. */
class RetryItem(@JvmField val onRetry: () -> Unit) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
