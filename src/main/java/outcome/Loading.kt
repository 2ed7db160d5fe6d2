package outcome

/**
 * The name callers use for [app.result2.Loading].
 */
typealias Loading = app.result2.Loading
