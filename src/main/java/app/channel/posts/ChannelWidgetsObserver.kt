/*
 * Ends the pull-to-refresh spinner on every channel-widgets result, loading ones included, and on
 * an error result also shows a generic error snackbar from the fragment.
 */
package app.channel.posts

import com.calvavo.R
import app.chat.state.Resource
import com.calvavo.inspire.InspireFragment
import app.databinding.InspireFragmentBinding

class ChannelWidgetsObserver(
    val binding: InspireFragmentBinding,
    val fragment: InspireFragment
) : (Resource<*>) -> Unit {

    override fun invoke(channelWidgetsResource: Resource<*>) {
        binding.refreshLayout.isRefreshing = false
        if (channelWidgetsResource.isError()) {
            showSnackbar(fragment, fragment.requireContext().getString(R.string.error_generic))
        }
    }
}
