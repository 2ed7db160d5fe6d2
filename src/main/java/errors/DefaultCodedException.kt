/*
 * Concrete CodedException that adds nothing beyond the supplied code.
 */
package errors

class DefaultCodedException(code: Int) : CodedException(code)
