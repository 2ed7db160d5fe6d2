/*
 * Base exception carrying an integer error code, as an IllegalStateException subtype.
 */
package errors

abstract class CodedException(
  val code: Int
) : IllegalStateException()
