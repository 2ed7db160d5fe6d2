/*
 * Reads the nullable total duration after extension from a RalteDexViewState.
 */
package app.raltedex

object TotalDurationAfterExtensionRef
    : (RalteDexViewState) -> Int? {

    override operator fun invoke(state: RalteDexViewState): Int? {
        return state.totalDurationAfterExtension
    }
}
