/*
 * Lists wallet currency kinds, each paired with a fixed string code.
 */
package app.profile.model

enum class CurrencyType(val value : String){
    PREMIUM_MINUTES("MINUTES"),
    JM_CASH("JMCASH"),
    UNKNOWN("unknown")
}
