/*
 * Copies the given flag into hasEnoughBalance and changes nothing else.
 */
package app.chatrequest

class SetFlagReducer(
    val flag: Boolean,
) : (ChatRequestViewState) -> ChatRequestViewState {
    override fun invoke(viewState: ChatRequestViewState): ChatRequestViewState {
        return viewState.copy(hasEnoughBalance = flag)
    }

}
