/*
 * Names consultation states, including UPCOMING and UNLINKED; each rawValue matches its constant
 * name.
 */
package app.api.types

enum class ConsultationStatus(val rawValue: String) {
  ONGOING("ONGOING"),
  ENDED("ENDED"),
  UPCOMING("UPCOMING"),
  UNLINKED("UNLINKED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
