/*
 * Holds the getter of shouldDisableSwipeToRefresh as a function value over RalteDexState.
 */
package app.raltedex

object ShouldDisableSwipeProperty {
    val get: (RalteDexState) -> Boolean? = RalteDexState::shouldDisableSwipeToRefresh
}
