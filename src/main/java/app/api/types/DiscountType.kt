/*
 * Tells a percentage discount apart from a flat one; rawValue equals each name.
 */
package app.api.types

enum class DiscountType(val rawValue: String) {
  PERCENTAGE("PERCENTAGE"),
  FLAT("FLAT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
