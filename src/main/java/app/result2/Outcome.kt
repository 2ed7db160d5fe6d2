/*
 * A sealed result type whose value is null unless a subtype such as Success overrides it.
 */
package app.result2

sealed class Outcome<out T> {

    open val value: T? get() = null
}
