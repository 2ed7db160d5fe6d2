/*
 * Reducer that stores the latest create-post channels resource in the view state and copies every
 * other field unchanged. FetchCreatePostChannelsRunner passes it to collectWithState.
 */
package app.channel.posts

import app.chat.state.Resource
import inspire.InspireChannelData

object CreatePostChannelsReducer : (InspireViewState, Resource<List<InspireChannelData>>) -> InspireViewState {

    override fun invoke(prevState: InspireViewState, resource: Resource<List<InspireChannelData>>): InspireViewState =
        prevState.copy(
            createPostChannelsResource = resource
        )
}
