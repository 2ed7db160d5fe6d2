/*
 * A singleton Pending state distinct from Loading; its value is null.
 */
package app.result2

object Idle : Pending()
