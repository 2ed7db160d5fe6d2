/*
 * Returns a copy of the state with isToolbarExpanded set to the given flag.
 */
package app.cytevia

class ToolbarExpandedStateUpdater(private val enabled: Boolean) : (CyteviaState) -> CyteviaState {

    override fun invoke(state: CyteviaState) = state.copy(
        isToolbarExpanded = enabled
    )
}
