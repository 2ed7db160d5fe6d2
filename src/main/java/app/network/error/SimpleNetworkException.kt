/*
 * Network error built from a message alone, or message plus cause.
 */
package app.network.error

class SimpleNetworkException : NetworkException {

    constructor(message: String) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
