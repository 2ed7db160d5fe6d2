/*
 * Enumerates payment states from PENDING and INITIATED through SUCCESSFUL or one of several
 * failure kinds; each rawValue equals its constant name.
 */
package app.api.types

enum class PaymentStatus(val rawValue: String) {
  PENDING("PENDING"),
  INITIATED("INITIATED"),
  CANCELLED("CANCELLED"),
  SUCCESSFUL("SUCCESSFUL"),
  INSUFFICIENT_BALANCE("INSUFFICIENT_BALANCE"),
  TIMED_OUT("TIMED_OUT"),
  QUOTA_EXHAUSTED("QUOTA_EXHAUSTED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Copies rawValue, so value and rawValue always hold the same string.
   */
  val value: String = rawValue
}
