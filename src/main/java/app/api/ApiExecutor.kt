/*
 * Exposes app.network2's ApiExecutor under the app.api package.
 */
package app.api

typealias ApiExecutor = app.network2.ApiExecutor
