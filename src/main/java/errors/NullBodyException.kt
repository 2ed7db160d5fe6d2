package errors

/**
 * A successful response that carried no body.
 */
class NullBodyException : Exception("Response body is null")
