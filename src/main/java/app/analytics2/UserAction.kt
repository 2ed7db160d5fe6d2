package app.analytics2

import app.profile.model.User2
import com.calvavo.settings.SettingsViewModel

/** The delete-account dialog's confirm: deletes the [user]'s account (see deleteAccountCoroutine). */
internal suspend fun handleUserAction(viewModel: SettingsViewModel, user: User2?) =
    viewModel.deleteAccountCoroutine(user)
