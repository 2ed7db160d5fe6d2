/*
 * Moves the sheet to a given step and clears destinationStep, though the state's init block can
 * still override that step.
 */
package app.chatrequest

import app.chatrequest.ChatRequestViewState.ChatRequestStep

class SetChatRequestStep(
  private val step: ChatRequestStep,
) : Function1<ChatRequestViewState, ChatRequestViewState> {
  override fun invoke(
    state: ChatRequestViewState,
    ): ChatRequestViewState {
    return state.copy(currentStep = step, destinationStep = null)
  }
}
