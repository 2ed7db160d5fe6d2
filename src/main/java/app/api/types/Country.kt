package app.api.types

/**
 * The country a plan, a coupon or an order is sold in, as the server names it.
 */
enum class Country(val rawValue: String) {
  IN("IN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
