/*
 * Callback that does nothing when invoked.
 */
package app.raltedex

class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
