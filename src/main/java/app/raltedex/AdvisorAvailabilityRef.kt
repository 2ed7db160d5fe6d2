/*
 * Reads the advisor availability result from a RalteDexViewState as a function object.
 */
package app.raltedex

import app.ui.route.Result as ResourceV2

object AdvisorAvailabilityRef
    : (RalteDexViewState) -> ResourceV2<*>? {

    override operator fun invoke(state: RalteDexViewState): ResourceV2<*>? = state.advisorAvailabilityResource
}
