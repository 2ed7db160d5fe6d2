/*
 * Takes each view state and pushes the loading flag of its channel posts widgets resource into the
 * fragment binding's loading variable.
 */
package app.channel.posts

import app.databinding.InspireFragmentBinding

class ChannelStateForwarder(
    private val channelPresenter: InspireFragmentBinding
) : (InspireViewState) -> Unit {

    override fun invoke(state: InspireViewState) {
        channelPresenter.setLoading(state.channelPostsWidgetsResource.isLoading())
    }
}
