/*
 * Names the target platform, with ALL next to IOS and ANDROID, plus UNKNOWN__.
 */
package app.api.types

enum class Platform(val rawValue: String) {
  ALL("ALL"),
  IOS("IOS"),
  ANDROID("ANDROID"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
