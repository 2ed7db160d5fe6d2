/*
 * Marks a consultation invitation as pending, accepted or declined, plus an UNKNOWN__ entry.
 */
package app.api.types

enum class ConsultationInvitationStatus(val rawValue: String) {
  PENDING("PENDING"),
  ACCEPTED("ACCEPTED"),
  DECLINED("DECLINED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
