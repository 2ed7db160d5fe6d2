/*
 * A sealed group of value-less Outcome states, with subclasses Idle and Loading.
 */
package app.result2

sealed class Pending : Outcome<Nothing>()
