/*
 * Lists approval states as constants whose rawValue string equals each constant's own name.
 */
package app.api.types

enum class ApprovalStatus(val rawValue: String) {
  APPROVED("APPROVED"),
  REJECTED("REJECTED"),
  UNDER_REVIEW("UNDER_REVIEW"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
