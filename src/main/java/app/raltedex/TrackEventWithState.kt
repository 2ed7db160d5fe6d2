/*
 * Logs the configured event with a view state's conversation params and its is_adviser flag as a
 * string.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

class TrackEventWithState(
    private val viewModel: RalteDexViewModel,
    private val eventName: String
) : Function1<RalteDexViewState, Unit> {
    override fun invoke(it: RalteDexViewState) {
        val userActionTracker = viewModel.userActionTracker
        val params = HashMap<String, Any>()
        params.putAll(userActionTracker.conversationParams(it.conversation))
        // Put after putAll, so it replaces any is_adviser key the conversation params carry.
        params["is_adviser"] = it.isChatByAdvisor.toString()
        userActionTracker.analyticsRepository.logEvent(eventName, params)
    }
}
