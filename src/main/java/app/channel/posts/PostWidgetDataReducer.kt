/*
 * Reducer that replaces the selected widget data with the given post data and records whether it
 * is the user's own post.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

class PostWidgetDataReducer(
    private val newPostData: InspirePostWidgetData,
    private val isOwnPost: Boolean
) : (InspireViewState) -> InspireViewState {

    override fun invoke(prevState: InspireViewState): InspireViewState =
        prevState.copy(
            selectedWidgetData = newPostData,
            isYourPost = isOwnPost
        )
}
