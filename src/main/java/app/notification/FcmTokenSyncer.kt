/*
 * Watches the stored user and, whenever it carries an FCM token not yet marked as synced, sends
 * that token to the server through updateUser. On success it writes the user back with
 * isFcmTokenSynced set, so that row no longer passes the filter. On failure it only logs the error
 * and leaves the flag false.
 */
package app.notification

import app.adapter.enums.ScalarAdapterProvider
import app.navigation.CoroutineAppStartListener
import app.network.Result
import app.network2.ApiService
import app.network3.executeApiCallWithRetry
import app.user2.UserDao
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import ui.logCrashlyticsException

/**
 * Monitors local DB for freshly obtained fcm tokens that have yet to be updated on
 * server.
 */
class FcmTokenSyncer(
    private val userDao: UserDao,
    private val calvaVoApi: ApiService,
    scope: ScalarAdapterProvider,
) : CoroutineAppStartListener(scope) {

    override suspend fun awaitStart() {
        // if there is no user in DB then it is null
        userDao.observeUser().filterNotNull().filter {
            // Only users that have a token and a false synced flag pass. distinctUntilChanged then
            // drops emissions equal to the previous one.
            it.fcmToken != null && !it.isFcmTokenSynced
        }.distinctUntilChanged().collectLatest { user ->
            val result = executeApiCallWithRetry {
                calvaVoApi.updateUser(
                    userId = user.userId,
                    updateUserRequest = UpdateUserRequest(user.fcmToken!!),
                )
            }
            when (result) {
                is Result.Success -> {
                    // Writing the flag back makes the updated row fail the filter, which ends the
                    // cycle for this token.
                    userDao.updateUser(user.copy(isFcmTokenSynced = true))
                }
                is Result.Failure -> {
                    // The flag stays false here, so only a later user emission that differs from
                    // this one starts another attempt.
                    logCrashlyticsException(
                        result.exception,
                        "Error syncing fcm token for user id: ${user.userId}",
                    )
                }
            }
        }
    }
}
