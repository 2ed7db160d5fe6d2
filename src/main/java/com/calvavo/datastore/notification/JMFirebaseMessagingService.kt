/*
 * Handles incoming push messages and token refreshes. A message that the notification manager's
 * chat parser recognises is posted through that manager on a coroutine. Any other message becomes
 * a system notification built here. When the "type" data key matches a known non-generic typeId,
 * the notification uses that JmNotification template; otherwise it is a generic notification. New
 * tokens go to the user provider on a lazily created scope, and that scope reads the injected
 * dispatcher provider the first time it is used.
 */
package com.calvavo.datastore.notification

import android.app.Notification
import android.net.Uri
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import app.adapter.enums.ScalarAdapterProvider
import ui.ChatUtils
import app.notification.InjectableMessagingService
import app.notification.NotificationManager2
import app.notificationbuilder.createNotificationBuilder
import app.text.asString
import app.user2.UserProvider
import com.google.firebase.messaging.RemoteMessage
import com.calvavo.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Keep
class JMFirebaseMessagingService : InjectableMessagingService() {
    @Inject
    lateinit var userProvider: UserProvider
    @Inject
    lateinit var dispatchers: ScalarAdapterProvider

    @Inject
    lateinit var notificationManager: NotificationManager2

    // Long-lived scope for background writes
    private val coroutineScope by lazy {
        CoroutineScope(SupervisorJob() +
                dispatchers.adapter())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The log line includes the full data map and the notification title and body.
        ChatUtils.logInfo(this, "FCM: Message received from: ${message.from} "+
                "with data: ${message.data}, title: ${message.notification?.title} "+
                "and body: ${message.notification?.body}")

        // Chat notifications are handed to the notification manager in the background
        notificationManager.chatNotificationParser.findChatNotification(message)?.also { chatNotification ->
            GlobalScope.launch {
                // This runs on GlobalScope with its default dispatcher, not on coroutineScope and
                // its injected dispatcher.
                notificationManager.notify(chatNotification)
            }
            // Because also is inline, this returns from onMessageReceived itself, so a chat
            // message never also produces a non-chat notification.
            return
        }

        buildNonChatNotification(message)
    }

    private fun buildNonChatNotification(message: RemoteMessage){
        // This context builds every notification below and is also passed to
        // NotificationManagerCompat.
        val ctx = notificationManager.context

        // At this point it is not a chat notification, so fall back to app defined notifications.
        val title = message.data["titleText"] ?: message.notification?.title
        val body = message.data["bodyText"] ?: message.notification?.body
        val deeplink = message.data["deeplink"]
        val typeId = message.data["type"]

        // A missing or blank type matches nothing and gives null. Otherwise the first entry in
        // types with an exactly equal typeId is chosen.
        val appProvided = JmNotification.types.find { !typeId.isNullOrBlank() && it.typeId == typeId }

        // A "generic" type is sent to the else branch together with unknown types.
        if (appProvided != null && appProvided != JmNotification.Generic) {
            val builder = createNotificationBuilder(ctx, appProvided.channel)
            // The when is exhaustive over the sealed class. Each typed case falls back to its
            // resource text when the payload text is null or empty. For example, bodyText "" on
            // peer_request shows the peer-request body string.
            val notification: Notification = when (appProvided) {
                is JmNotification.PeerRequest -> builder
                    .setSmallIcon(R.drawable.ic_find_peer_notification)
                    .setContentTitle(if (title.isNullOrEmpty()) appProvided.title.asString(ctx) else title)
                    .setContentText(if (body.isNullOrEmpty()) appProvided.body.asString(ctx) else body)
                    .setAutoCancel(true)
                    .setSound(notificationManager.soundUri)
                    .setContentIntent(appProvided.getMainActionIntent(ctx, message.data))
                    .build()
                is JmNotification.FoundPeer -> builder
                    .setSmallIcon(R.drawable.ic_find_peer_notification)
                    .setContentTitle(if (title.isNullOrEmpty()) appProvided.title.asString(ctx) else title)
                    .setContentText(if (body.isNullOrEmpty()) appProvided.body.asString(ctx) else body)
                    .setAutoCancel(true)
                    .setSound(notificationManager.soundUri)
                    .setContentIntent(appProvided.getMainActionIntent(ctx, message.data))
                    .build()
                is JmNotification.RalteDexStarted -> builder
                    .setSmallIcon(R.drawable.ic_find_peer_notification)
                    .setContentTitle(if (title.isNullOrEmpty()) appProvided.title.asString(ctx) else title)
                    .setContentText(if (body.isNullOrEmpty()) appProvided.body.asString(ctx) else body)
                    .setAutoCancel(true)
                    .setSound(notificationManager.soundUri)
                    .setContentIntent(appProvided.getMainActionIntent(ctx, message.data))
                    .build()
                is JmNotification.Generic -> {
                    val deepLinkString = if (deeplink.isNullOrEmpty()) "" else deeplink
                    val extras = mapOf("deepLinkString" to deepLinkString)
                    builder
                        .setSmallIcon(R.drawable.ic_find_peer_notification)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(notificationManager.soundUri)
                        .setContentIntent(appProvided.getMainActionIntent(ctx, extras))
                        .build()
                }
            }
            // The id is fixed per type, so a new message of the same type replaces the one already
            // shown.
            NotificationManagerCompat.from(ctx).notify(appProvided.id, notification)
        } else {
            // If we reached here, appProvided is null or Generic
            val generic = JmNotification.Generic
            // Without a title nothing is posted, even when a body or deeplink is present.
            if (title.isNullOrEmpty()) return
            // A null or empty deeplink falls back to the home URI. A non-empty value is parsed
            // exactly as sent.
            val uri = Uri.parse(if (deeplink.isNullOrEmpty()) "jm://home?show=1" else deeplink)
            val notification = createNotificationBuilder(ctx, generic.channel)
                .setSmallIcon(R.drawable.ic_find_peer_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(generic.getMainActionIntentForUri(ctx, uri))
                .setSound(notificationManager.soundUri)
                .build()
            // Every generic or unknown-type message shares Generic's id, so each one replaces the
            // previous one.
            NotificationManagerCompat.from(ctx).notify(generic.id, notification)
        }
    }

    /**
     * Called when the system issues a new token; hands it to the user provider.
     */
    override fun onNewToken(token: String) {
        ChatUtils.logInfo(this, "FCM: New Token -> $token")

        // Use the coroutineScope we defined earlier
        coroutineScope.launch {
            // This runs on the injected dispatcher under SupervisorJob, and nothing here waits for
            // it to finish.
            userProvider.updateFcmToken(token)
        }
    }
}
