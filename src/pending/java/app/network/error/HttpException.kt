/*
 * HTTP failure carrying status code, response headers and optional request data.
 */
package app.network.error

import app.buffer.RequestData
import r2.Header

class HttpException(val statusCode: Int, val headers: List<Header>, val request: RequestData?, message: String, cause: Throwable? = null) :
    NetworkException(message, cause)
