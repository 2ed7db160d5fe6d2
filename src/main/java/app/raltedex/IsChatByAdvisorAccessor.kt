package app.raltedex

/**
 * Selects isChatByAdvisor from RalteDexViewState for state observers.
 */
object IsChatByAdvisorAccessor {
    operator fun get(state: RalteDexViewState) = state.isChatByAdvisor
}
