/*
 * When channel data arrives, always resets the post view model's state through ResetStateReducer2
 * first. It then asks the view model to create a channel from that data.
 */
package inspire.post.detail

import app.channel.posts.ResetStateReducer2
import com.calvavo.inspire.post.InspirePostFragment
import inspire.InspireChannelData

internal class ResetAndSetUserHandler(
    private val fragment: InspirePostFragment
) : (InspireChannelData)-> Unit {
    override fun invoke(inspireChannelData: InspireChannelData) {
        fragment.viewModel.setState(ResetStateReducer2.getInstance())
        fragment.viewModel.createChannel(inspireChannelData)
    }
}
