/*
 * Foreground service that keeps one chat request in sync while it waits to be matched, given the
 * id passed in the start intent. Each start cancels earlier work, builds a fresh supervisor scope
 * and launches three coroutines. One collects the ongoing request flow through `StatusCollector`,
 * one polls the server on a fixed interval, and one fails the request after a timeout. Any of
 * these can call `shutDown`, which cancels all three and stops the service.
 */
package com.calvavo.datastore.chat.chatrequest

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder

import androidx.annotation.Keep

import dagger.hilt.android.AndroidEntryPoint

import app.adapter.enums.ScalarAdapterProvider as DispatchersProvider
import chatrequest.ChatRequestDataSource
import chatrequest.Timeouts

import intents.activityPendingIntent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

import ui.ChatUtils

import app.notifications.ChannelType
import app.notifications.ForegroundNotifier as NotificationPoster

import app.notificationbuilder.createNotificationBuilder as builder

import app.ui.route.Result

import app.chat.state.SessionStatus

@Keep
internal class ChatRequestStatusSyncService : ChatRequestSyncServiceBase() {

    companion object

    /**
     * Its `adapter()` context is combined with a `SupervisorJob` to form each new scope.
     */
    @Inject
    lateinit var dispatchers: DispatchersProvider

    @Inject
    lateinit var chatRequestDataSource: ChatRequestDataSource

    /**
     * Assigned in `onCreate`, which the service lifecycle runs before `onStartCommand` and
     * `onDestroy` use it.
     */
    private lateinit var notificationPoster: NotificationPoster

    private lateinit var coroutineScope: CoroutineScope

    /**
     * Jobs that are still null are skipped; `cancelChildren` also cancels any coroutines launched
     * inside each job.
     */
    private fun cancelCoroutineJobs() {
        ongoingChatRequestJob?.apply {
            cancel()
            cancelChildren()
        }
        pollChatRequestJob?.apply {
            cancel()
            cancelChildren()
        }
        timeoutChatRequestJob?.apply {
            cancel()
            cancelChildren()
        }
    }

    /**
     * The poll, timeout and `StatusCollector` paths all call this. When it runs inside a job, that
     * job is cancelled too, so its next `delay` throws and ends it.
     */
    internal fun shutDown() {
        cancelCoroutineJobs()
        stopSelf()
    }

    /**
     * Internal so `StatusCollector` can check whether collection is still running before it shuts
     * the service down.
     */
    internal var ongoingChatRequestJob: Job? = null
    private var pollChatRequestJob: Job? = null
    private var timeoutChatRequestJob: Job? = null

    override fun onCreate() {
        super.onCreate()

        val feedBackPendingIntent = activityPendingIntent(
            this,
            9898,
            Intent(Intent.ACTION_VIEW, Uri.parse("jm://home?show=1"))
        )
        val feedbackTone = Uri.parse("android.resource://com.calvavo.base/raw/jm_notif_sound")

        // The indeterminate flag is true, so the bar animates and the values 10 and 5 are not
        // shown as real progress.
        val notification = builder(this, ChannelType.FindPeerChannel)
            .setSmallIcon(com.calvavo.R.drawable.ic_find_peer_notification)
            .setProgress(10, 5, true)
            .setContentTitle("Finding your Friend")
            .setContentIntent(feedBackPendingIntent)
            .setSound(feedbackTone)
            .build()

        notificationPoster = NotificationPoster(
            service = this,
            notificationId = com.calvavo.R.id.notification_find_peer,
            notification = notification
        )

        notificationPoster.startForeground()
    }

    /**
     * Jobs are cancelled first so no coroutine can call `stopSelf` or touch the data source during
     * teardown.
     */
    override fun onDestroy() {
        cancelCoroutineJobs()
        super.onDestroy()
        notificationPoster.stop()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Cancelling first keeps a repeated start from leaving a second set of pollers and timers
     * running.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        cancelCoroutineJobs()
        coroutineScope =
            CoroutineScope(SupervisorJob() + dispatchers.adapter())

        notificationPoster.startForeground()


        val chatRequestId: String? = intent?.getStringExtra("KEY_REQUEST_ID")


        ChatUtils.logInfo(
            this,
            ">>>>>>>> Request sync service started for id: $chatRequestId"
        )

        // Without a request id there is nothing to sync
        if (chatRequestId == null) {
            // With START_STICKY, a system restart can deliver a null intent, which ends up in this
            // branch and stops the service.
            stopSelf()
            return START_STICKY
        }

        ongoingChatRequestJob = coroutineScope.launch {
            chatRequestDataSource.ongoingChatRequest().collect(StatusCollector(this@ChatRequestStatusSyncService))
        }

        pollChatRequestJob = coroutineScope.launch {
            // `isActive` is rechecked on each pass, and cancellation also interrupts the `delay`.
            while (true) {
                if (isActive) {
                    // Fetch the chat request from the server; stop the service once it has left Initiated and has a conversation
                    val response = chatRequestDataSource.updateChatRequestFromServer(requestId = chatRequestId)
                    when {
                        // A response whose status is still Initiated keeps polling. Any other
                        // status that also has a non-null `conversationId` ends the service.
                        response is Result.Success && response.data?.status != SessionStatus.Initiated && response.data?.conversationId != null -> shutDown()
                    }
                    delay(Timeouts.responseTimeoutMillis)
                } else
                    break
            }
        }

        // This is a one-shot timer. If the service has not already shut down by
        // `cacheExpiryMillis`, the request is marked "failed" locally.
        timeoutChatRequestJob = coroutineScope.launch {
            if (isActive) {
                delay(Timeouts.cacheExpiryMillis)
                chatRequestDataSource.localSource.updateStatus("failed")
                shutDown()
            }
        }

        return START_STICKY
    }
}
