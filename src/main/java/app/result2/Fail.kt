/*
 * A failed Outcome that optionally holds the throwable; its value stays null.
 */
package app.result2

data class Fail(@JvmField val throwable: Throwable? = null) : Outcome<Nothing>()
