/*
 * Click handler that reads the current user from the view model state at tap time and runs
 * handleUserAction for that user in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package app.analytics2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.calvavo.settings.SettingsFragment
import kotlinx.coroutines.launch

internal class UserActionClickHandler(private val fragment: SettingsFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val user = fragment.viewModel.state.user
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { handleUserAction(viewModel, user) }
    }
}
