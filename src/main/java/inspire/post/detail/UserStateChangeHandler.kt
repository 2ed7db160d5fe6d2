/*
 * Decides between resetting state and creating a channel when new channel data arrives, by
 * comparing the two values given at construction.
 */
package inspire.post.detail

import com.calvavo.inspire.post.InspirePostFragment
import inspire.InspireChannelData
import app.channel.posts.ResetStateReducer2

internal class UserStateChangeHandler(
    private val user2: InspireChannelData?,
    private val fragment: InspirePostFragment,
    private val channelData: InspireChannelData?
) : (InspireChannelData) -> Unit{
    override fun invoke(newUser: InspireChannelData) {
        // With no user2, the channel is created without a reset. When user2 differs from
        // channelData by equals, the state is reset and then the channel is created. When they are
        // equal, only the reset runs and newUser is not used.
        if (user2 == null) {
            fragment.viewModel.createChannel(newUser)
        } else {
            if (user2 != channelData) {
                fragment.viewModel.setState(ResetStateReducer2.getInstance())
                fragment.viewModel.createChannel(newUser)
            } else {
                fragment.viewModel.setState(ResetStateReducer2.getInstance())
            }
        }
    }
}
