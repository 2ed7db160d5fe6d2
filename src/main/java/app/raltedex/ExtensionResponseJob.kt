/*
 * Requests a chat extension for the state's conversation, returning early when it has no id. A
 * success logs an analytics event, and each response is stored in the advisor or peer availability
 * field chosen by adviserFlag.
 */
package app.raltedex

import analytics.logEvent
import app.chat3.RequestState
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexViewModel

suspend fun extensionResponseJob(
    state: RalteDexViewState,
    viewModel: RalteDexViewModel,
    adviserFlag: Boolean,
    extensionRequest: RequestState
) {
  val conversationId = state.conversation?.conversationId ?: return
  viewModel.collectWithState(
      viewModel.repository.requestExtension(adviserFlag, conversationId, extensionRequest)) { response ->
    if (response is Result.Success) {
      val tracker = viewModel.analyticsTracker
      // The logged event follows isPeerExtensionActive, not adviserFlag, so it can differ from the
      // field written below.
      val isAdviser = isPeerExtensionActive
      val params = HashMap<String, Any?>()
      params.putAll(tracker.conversationParams(response.data))
      params["is_adviser"] = isAdviser
      if (isAdviser) {
        tracker.analytics.logEvent("raltedex__mwarrior_extension_initiated", params)
      } else {
        tracker.analytics.logEvent("raltedex__peer_extension_initiated", params)
      }
    }
    // The adviser flag decides which state field receives the response
    if (adviserFlag) {
      return@collectWithState copy(advisorAvailabilityResource = response)
    } else {
      return@collectWithState copy(peerAvailabilityResource = response)
    }
  }
}
