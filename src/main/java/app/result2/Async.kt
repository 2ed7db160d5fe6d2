package app.result2

/**
 * The name callers use for [Outcome]: the state of one asynchronous call.
 */
typealias Async<T> = Outcome<T>
