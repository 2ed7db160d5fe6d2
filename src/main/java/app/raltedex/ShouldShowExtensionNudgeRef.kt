/*
 * Reads the nullable extension-nudge flag from a RalteDexViewState.
 */
package app.raltedex

object ShouldShowExtensionNudgeRef
    : (RalteDexViewState) -> Boolean? {

    override operator fun invoke(state: RalteDexViewState): Boolean? {
        return state.shouldShowextensionEnabledNudge
    }
}
