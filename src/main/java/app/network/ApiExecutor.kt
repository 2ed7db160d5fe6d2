package app.network

/**
 * Lets code in app.network use app.network2's executor without importing it.
 */
typealias ApiExecutor = app.network2.ApiExecutor
