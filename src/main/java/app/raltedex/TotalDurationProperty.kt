/*
 * Holds the getter of totalDurationAfterExtension as a function value over RalteDexState.
 */
package app.raltedex

object TotalDurationProperty {
    val get: (RalteDexState) -> Int? = RalteDexState::totalDurationAfterExtension
}
