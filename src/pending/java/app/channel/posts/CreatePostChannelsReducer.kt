package app.channel.posts

import app.chat.state.Resource

/**
 * Replaces the stored resource as a whole, so an earlier loading or error value is discarded.
 */
object CreatePostChannelsReducer : (InspireViewState, Resource) -> InspireViewState {

    override fun invoke(prevState: InspireViewState, resource: Resource): InspireViewState =
        prevState.copy(
            createPostChannelsResource = resource
        )
}
