/*
 * An Outcome carrying a value, and the only subtype shown that overrides value.
 */
package app.result2

data class Success<out T>(override val value: T) : Outcome<T>()
