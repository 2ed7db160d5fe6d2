/*
 * Tracks whether an expert consultation request is pending, accepted or declined, plus UNKNOWN__.
 */
package app.api.types

enum class ExpertConsultationRequestStatus(val rawValue: String) {
  PENDING("PENDING"),
  ACCEPTED("ACCEPTED"),
  DECLINED("DECLINED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
