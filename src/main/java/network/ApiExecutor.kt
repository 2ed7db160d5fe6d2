/*
 * Lets code in this package name app.network2.ApiExecutor without importing it.
 */
package network

typealias ApiExecutor = app.network2.ApiExecutor
