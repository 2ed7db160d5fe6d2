package app.result2

/**
 * The name callers use for [Idle]: no call made yet.
 */
typealias Uninitialized = Idle
