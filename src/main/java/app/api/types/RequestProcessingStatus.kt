/*
 * Lists request processing states (received, in progress, scheduled, completed, failed); each
 * rawValue matches its constant's name.
 */
package app.api.types

enum class RequestProcessingStatus(val rawValue: String) {
  RECEIVED("RECEIVED"),
  IN_PROGRESS("IN_PROGRESS"),
  SCHEDULED("SCHEDULED"),
  COMPLETED("COMPLETED"),
  FAILED("FAILED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
