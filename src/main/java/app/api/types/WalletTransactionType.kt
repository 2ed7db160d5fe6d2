/*
 * Classifies wallet transactions as debit, credit, refund, redeem or reward, plus UNKNOWN__.
 */
package app.api.types

enum class WalletTransactionType(val rawValue: String) {
  DEBIT("DEBIT"),
  CREDIT("CREDIT"),
  REFUND("REFUND"),
  REDEEM("REDEEM"),
  REWARD("REWARD"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
