/*
 * Builds JMFirebaseMessagingService through Robolectric and calls onMessageReceived directly with
 * messages made from string data. Each result is read back from the shadow NotificationManager by
 * the notification id of its type. The title and the deep link are taken from the posted
 * notification's extras and from the intent saved in its PendingIntent.
 */
package com.calvavo.datastore.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.calvavo.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push message is posted by its type, with the type's own title when the message has none and a tap
 * that opens its deep link; a message of no known type without a title is not shown.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    /**
     * Each pair becomes one string entry in the Bundle the message is built from, so the pairs act
     * as the message's data.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

    @Test
    fun chatStartedMessageOpensTheChatAndUntitledUnknownOnesAreDropped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(JMFirebaseMessagingService::class.java).create().get()

        // The type is unknown and there is no titleText, so nothing may be posted at all.
        service.onMessageReceived(message("type" to "something_new", "bodyText" to "no title"))
        assertEquals(0, manager.allNotifications.size)

        service.onMessageReceived(message("type" to "peer_chat_started", "chat_id" to "42"))
        val posted = manager.getNotification(R.id.notification_peer_chat_started)
        assertEquals(context.getString(R.string.notification_peer_chat_started_title),
            posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The chat_id value 42 must come back as conversation_id=42 in the tap's link.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("jm://ralteDex?conversation_id=42", tap.dataString)

        // A titleText in the message takes the place of the type's default title.
        service.onMessageReceived(message("type" to "peer_found", "titleText" to "Found someone"))
        val found = manager.getNotification(R.id.notification_found_peer)
        assertEquals("Found someone", found.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("jm://home?show=1", shadowOf(found.contentIntent).savedIntent.dataString)
        // A known type posts under its own id, so nothing goes to the generic id.
        assertNull(manager.getNotification(R.id.notification_generic))
    }
}
