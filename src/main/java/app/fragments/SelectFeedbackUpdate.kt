/*
 * Reducer that marks the feedback at index as selected, or clears the selection when the list is
 * null or too short.
 */
package app.fragments

class SelectFeedbackUpdate(
    private val index: Int
): Function1<PostFeedbackDialogViewState, PostFeedbackDialogViewState>{
    override fun invoke(
        state: PostFeedbackDialogViewState
    ): PostFeedbackDialogViewState {

        // For example, with three items an index of 3 gives null.
        val feedback = if (state.feedbackList?.size ?: 0 > index){
            state.feedbackList?.get(index)
        } else null

        return state.copy(selectedFeedback = feedback)
    }
}
