/*
 * Enumerates six alert actions, including showing and hiding primary and secondary alerts.
 */
package app.raltedex

enum class AlertType {
  SHOW_PRIMARY_ALERT,
  SHOW_SECONDARY_ALERT,
  HIDE_PRIMARY_ALERT,
  HIDE_SECONDARY_ALERT,
  MAX_TIME_LIMIT_REACHED_ALERT,
  SHOW_EXTENSION_ENABLED_DIALOG_ALERT
}
