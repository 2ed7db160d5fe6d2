/*
 * Opens a user profile from a post only when the remote-config flag "inspire_show_user_profile" is
 * true. Otherwise the tap does nothing.
 */
package app.channel.posts

import androidx.lifecycle.viewModelScope
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import kotlinx.coroutines.launch

internal class OpenUserProfile(
    private val fragment: InspireFragment
) : Function1<InspirePostWidgetData?, Unit> {

    override fun invoke(postData: InspirePostWidgetData?) {
        val isEnabled = fragment.inspireConfig.remoteConfig.getBoolean(
            "inspire_show_user_profile"
        )
        if (isEnabled) {
            val viewModel = fragment.viewModel
            // Launched in viewModelScope, so the fetch survives fragment view changes and is
            // cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                FetchUserProfileRunner(viewModel, postData).run()
            }
        }
    }
}
