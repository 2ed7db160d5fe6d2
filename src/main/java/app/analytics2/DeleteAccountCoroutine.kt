/*
 * Deletes the user through the data source and reports success or failure to analytics. Every
 * outcome, including ones that are neither Success nor Failure, is stored as deleteAccount.
 */
package app.analytics2

import com.calvavo.settings.SettingsViewModel
import app.profile.model.User2
import app.result2.Failure
import app.result2.Success

internal suspend inline fun SettingsViewModel.deleteAccountCoroutine(request: User2?) {
    execute(
        block = {
            userDataSource.deleteUser()
        },
        reduce = { outcome ->
            when (outcome) {
                is Success<*> -> {
                    analyticsRepository.trackDeleteUserResult(true, request)
                }

                is Failure -> {
                    // The failure event carries only the error message, not the request user.
                    analyticsRepository.trackDeleteUserResult(false, errorMessage = outcome.throwable?.message)
                }

                else -> {}
            }
            copy(deleteAccount = outcome)
        }
    )
}
