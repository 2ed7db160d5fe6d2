/*
 * Copies the state with createNewPostText set to the given text as a String.
 */
package app.channel.posts

class SetCommentTextReducer(
    private val text: CharSequence,
) : (InspireViewState) -> InspireViewState {

    override fun invoke(state: InspireViewState): InspireViewState =
        state.copy(createNewPostText = text.toString())
}
