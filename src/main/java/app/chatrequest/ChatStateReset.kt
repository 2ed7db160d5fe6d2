/*
 * Cancels the request's timer job and returns a copy with no job and the timer marked stopped.
 */
package app.chatrequest

import kotlinx.coroutines.cancelChildren

object ChatStateReset : Function1<ChatRequestViewState, ChatRequestViewState> {

	override fun invoke(state: ChatRequestViewState): ChatRequestViewState {
		state.job?.cancel()
		state.job?.cancelChildren()

		return state.copy(job = null, isTimerRunning = false)
	}
}
