/*
 * Requests an extension by the selected subscription's minutes, for example 30 for a 30-minute
 * plan, or 0 when that value is null. With no subscription selected, it returns without a request.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

suspend fun extendChat(viewState: RalteDexState, viewModel: RalteDexViewModel) {
    val selectedSubscription = viewState.selectedSubscription ?: return
    viewModel.collectWithState(
        flow = viewModel.chatRepository.updateRating(
            sessionId = viewModel.sessionId,
            increment =  selectedSubscription.sessionDurationInMinutes ?: 0
        ),
        reducer = ExtendChatCollector(viewModel),
    )
}
