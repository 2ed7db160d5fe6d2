package app.chat.state

/**
 * Outcome of a Resource: done, failed, or still running.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
