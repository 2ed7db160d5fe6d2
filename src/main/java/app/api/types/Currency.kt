package app.api.types

/**
 * The currency of a plan, a coupon or an order, as the server names it.
 */
enum class Currency(val rawValue: String) {
  INR("INR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
