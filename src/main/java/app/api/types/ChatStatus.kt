/*
 * Enumerates chat states from ONGOING to TIMED_OUT; each rawValue spells its constant's name, plus
 * an UNKNOWN__ entry.
 */
package app.api.types

enum class ChatStatus(val rawValue: String) {
  ONGOING("ONGOING"),
  ENDED("ENDED"),
  ARCHIVED("ARCHIVED"),
  DELETED("DELETED"),
  TIMED_OUT("TIMED_OUT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
