package app.raltedex

/**
 * Selects updateStateAfterExtensionSuccessful from RalteDexViewState for state observers.
 */
object UpdateStateAfterExtensionSuccessfulAccessor {
    operator fun get(state: RalteDexViewState) = state.updateStateAfterExtensionSuccessful
}
