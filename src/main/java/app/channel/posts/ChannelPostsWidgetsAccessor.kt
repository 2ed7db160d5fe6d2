/*
 * Selector that returns the channel posts widgets resource held in an InspireViewState, which may
 * be null.
 */
package app.channel.posts

import app.chat.state.Resource

object ChannelPostsWidgetsAccessor : (InspireViewState) -> Resource<*>? {

    override fun invoke(state: InspireViewState): Resource<*>? = state.channelPostsWidgetsResource
}
