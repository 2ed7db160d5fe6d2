package app.notification

import android.app.Notification
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.chat3.ChatNotificationData
import app.notifications.ChannelType
import intents.activityPendingIntent
import app.notificationbuilder.createNotificationBuilder
import com.calvavo.R
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds one chat notification and the manager whose store, policy and context decide whether to
 * post it and how.
 */
class NotificationDispatchCoroutine(
    private val manager: NotificationManager2, 
    private val notification: ChatNotificationData
) {
    /**
     * Processes a chat notification by marking the chat request as read in the data store,
     * and, if a chat can be requested for it, displays the notification to the user.
     *
     * Performs the following actions:
     * 1. Marks the chat request as read in the repository.
     * 2. Checks whether a chat can be requested for the message.
     * 3. If so, on the main dispatcher asks the policy whether the user should be notified
     *    and, if yes, shows the notification.
     *
     */
    suspend operator fun invoke() {
        // Runs before the canRequestChat check, so the message is marked read even when nothing is
        // shown.
        manager.domainLayer.setRequestsRead(listOf(notification.chatMessage), true)

        val shouldNotify = manager.domainLayer.canRequestChat(notification.chatMessage)

        if (shouldNotify) {
            // invoke returns without waiting for this. The policy check and posting run later on
            // the main thread, outside the caller's scope and cancellation.
            GlobalScope.launch(Dispatchers.Main) {
                val shouldDeliver =
                    manager.policy.shouldNotifyUser(notification)

                if (shouldDeliver) {
                    // Prepare the notification channel and content
                    val builder = createNotificationBuilder(
                        manager.context,
                        ChannelType.ChatMessagesChannel
                    )

                    // Create the intent that opens the chat screen
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("jm://ralteDex?conversation_id=${notification.conversationId}")
                    )

                    // Create a PendingIntent to open the screen when the notification is tapped
                    val pendingIntent = activityPendingIntent(
                        manager.context,
                        11_000,
                        intent
                    )

                    // Set notification visual properties
                    builder.setSmallIcon(R.drawable.ic_notification_chat)
                    // Title and message come from the class property. The local val notification
                    // below shadows that property only from there on.
                    builder.setContentTitle(notification.title)
                    builder.setContentText(notification.message)
                    builder.setContentIntent(pendingIntent)
                    builder.setAutoCancel(true)

                    builder.setCategory(Notification.CATEGORY_MESSAGE)
                    builder.setSound(manager.soundUri)

                    // Build and display the notification
                    val notification = builder.build()
                    val managerCompat = NotificationManagerCompat.from(manager.context)

                    // Combine the current timestamp with the conversation to form the notification ID
                    val timestampInSeconds = (Instant.now().epochSecond).toInt()
                    val notificationId = 31 * timestampInSeconds +
                        this@NotificationDispatchCoroutine.notification.conversationId.hashCode()
                    // The ID mixes the epoch second with the conversation, so two posts for one
                    // conversation within one second share an ID and the later replaces the
                    // earlier. toInt wraps once seconds pass Int.MAX_VALUE.
                    managerCompat.notify(notificationId, notification)
                }
            }
        }
    }
}
