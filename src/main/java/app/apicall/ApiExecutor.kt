/*
 * Exposes app.network2's ApiExecutor under the app.apicall package.
 */
package app.apicall

typealias ApiExecutor = app.network2.ApiExecutor
