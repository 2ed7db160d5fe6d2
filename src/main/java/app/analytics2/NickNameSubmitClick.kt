/*
 * Handles nickname submission: it hides the keyboard, lowercases the name, logs the rename through
 * UpdateUserNameAction, then launches NickNameCheckAction in the view model's scope.
 */
package app.analytics2

import androidx.lifecycle.viewModelScope
import app.view.hideKeyboardFor
import com.calvavo.settings.SettingsFragment
import kotlinx.coroutines.launch
import java.util.Locale

class NickNameSubmitClick(
    private val fragment: SettingsFragment
) : (String) -> Unit {
    override fun invoke(nickName: String) {
        hideKeyboardFor(fragment)
        val viewModel = fragment.viewModel
        // Locale.ROOT keeps the lowercasing independent of the device language.
        val mNick = nickName.lowercase(Locale.ROOT)
        viewModel.withState(UpdateUserNameAction(viewModel, mNick))
        viewModel.viewModelScope.launch { NickNameCheckAction(viewModel, mNick).invoke() }
    }
}
