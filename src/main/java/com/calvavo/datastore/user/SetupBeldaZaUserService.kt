/*
 * Runs a started-only Android service that shows a foreground progress notification while it
 * registers the logged-in user with the chat repository, then stops itself. Both onCreate and each
 * onStartCommand build and post that notification through startCommand. onStartCommand then swaps
 * in a new coroutine scope and launches the setup. The coroutine reads the user, passes id and
 * username to setupUser, logs the result and calls stop, which leads to onDestroy removing the
 * notification and cancelling the scope.
 */
package com.calvavo.datastore.user

import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.annotation.Keep
import app.notifications.ChannelType
import app.notifications.ForegroundNotifier
import app.notificationbuilder.createNotificationBuilder as builder
import app.user2.InjectableService
import app.user2.UserProvider
import app.adapter.enums.ScalarAdapterProvider
import intents.activityPendingIntent
import beldaza.BeldaZaRepository
import beldaza.UserCredentials as UserRequest
import com.calvavo.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.ChatUtils

@Keep
class SetupBeldaZaUserService : InjectableService() {
    @Inject lateinit var userProvider: UserProvider
    @Inject lateinit var beldaZaRepository: BeldaZaRepository
    @Inject lateinit var dispatchers: ScalarAdapterProvider

    /**
     * Set only in onStartCommand, so onDestroy and onStartCommand check isInitialized before
     * cancelling it.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Replaced by each startCommand call; onDestroy calls stop on the latest one.
     */
    private lateinit var notificationPoster: ForegroundNotifier

    companion object;

    override fun onCreate() {
        super.onCreate()
        startCommand()
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationPoster.stop()
        if (::coroutineScope.isInitialized) coroutineScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startCommand()
        // Cancels any setup still running from an earlier start, so only the newest one runs.
        if (::coroutineScope.isInitialized) coroutineScope.cancel()
        // A new Job gives each start its own cancellable parent; the rest of the context comes
        // from dispatchers.adapter().
        coroutineScope = CoroutineScope(Job() + dispatchers.adapter())
        notificationPoster.startForeground()
        coroutineScope.launch {
            // With no logged-in user, setup is skipped and the service stops.
            val user = userProvider.getLoggedInUser() ?: run {
                stop()
                return@launch
            }
            val chatUser = beldaZaRepository.setupUser(
                UserRequest(user.userId, user.username)
            )
            ChatUtils.logInfo(this, "Chat user setup complete: $chatUser")
            stop()
        }
        // If the process is killed, Android may recreate the service with a null intent, which
        // this code ignores, so setup runs again.
        return START_STICKY
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private fun startCommand() {
        val deepLinkUrl = Uri.parse("jm://home?show=1")
        val intent = Intent(Intent.ACTION_VIEW, deepLinkUrl)
        val pendingIntent = activityPendingIntent(this, 2727, intent)
        val soundUri = Uri.parse("android.resource://com.calvavo.base/raw/jm_notif_sound")
        val notificationBuilder = builder(this, ChannelType.BackgroundWorkChannel)
            .setSmallIcon(R.drawable.ic_setup_user_notification)
            // Full, indeterminate progress bar while the user is being set up
            .setProgress(10, 10, true)
            .setContentTitle("Setting up user details")
            .setContentIntent(pendingIntent)
            .setSound(soundUri)
            .build()
        notificationPoster = ForegroundNotifier(
            service = this,
            notificationId = R.id.notification_setup_chat_user,
            notification = notificationBuilder
        )
        notificationPoster.startForeground()
    }

    /**
     * Failures of stopService are logged, not rethrown, so the coroutine calling this ends
     * normally.
     */
    private fun stop() {
        try {
            stopService(Intent(this, SetupBeldaZaUserService::class.java))
        } catch (e: Exception) {
            ChatUtils.logCrashlyticsException(this, e, "Service manager can't stop service")
        }
    }
}
