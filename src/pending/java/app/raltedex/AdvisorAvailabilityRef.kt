package app.raltedex

import com.calvavo.networkrequesthandler.datasource.model.ResourceV2

/**
 * Reads the advisor availability resource from the view state; null when unset.
 */
private object AdvisorAvailabilityRef
    : (RalteDexViewState) -> ResourceV2<*>? {

    override operator fun invoke(state: RalteDexViewState): ResourceV2<*>? = state.advisorAvailabilityResource
}
