/*
 * Names subscription plan kinds such as FREE, TRIAL, MONTHLY, YEARLY and COMBO, each rawValue
 * equal to its constant name.
 */
package app.api.types

enum class SubscriptionPlanType(val rawValue: String) {
  FREE("FREE"),
  MONTHLY("MONTHLY"),
  TRIAL("TRIAL"),
  YEARLY("YEARLY"),
  FOREVER("FOREVER"),
  FREE_FOREVER("FREE_FOREVER"),
  COMBO("COMBO"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
