package app.result2

/**
 * The name callers use for [Fail]: one failed outcome, with its throwable.
 */
typealias Failure = Fail
