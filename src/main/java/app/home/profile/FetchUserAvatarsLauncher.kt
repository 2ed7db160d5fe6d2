@file:JvmName("FetchUserAvatarsLauncher")

package app.home.profile

import androidx.lifecycle.viewModelScope
import com.calvavo.home.profile.ProfileViewModel
import kotlinx.coroutines.launch

/** Starts [FetchUserAvatarsCoroutine] in the view model's scope (the avatar options click). */
fun launchFetchUserAvatars(viewModel: ProfileViewModel) {
    viewModel.viewModelScope.launch { FetchUserAvatarsCoroutine(viewModel)() }
}
