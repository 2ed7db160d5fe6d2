package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

/**
 * Stores the selected widget and uses flag to record whether it is the user's own post.
 */
class PostWidgetDataReducer(
    private val data: InspirePostWidgetData,
    private val flag: Boolean
) : (InspireViewState) -> InspireViewState {

    override fun invoke(prevState: InspireViewState): InspireViewState =
        prevState.copy(
            selectedWidgetData = data,
            isYourPost = flag
        )
}
