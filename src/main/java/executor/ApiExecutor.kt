/*
 * Gives this package a short name for app.network2.ApiExecutor.
 */
package executor

typealias ApiExecutor = app.network2.ApiExecutor
