/*
 * Defines the fixed set of app-level notification kinds that the messaging service can build. Each
 * kind supplies a notification id, the typeId matched against a message's "type" key, a channel,
 * and a PendingIntent that opens an ACTION_VIEW deep link. The three typed kinds also carry
 * default title and body resources, which are used when the payload has no text. The companion
 * list is what the service searches by typeId.
 */
package com.calvavo.datastore.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import androidx.core.net.toUri
import app.notifications.ChannelType
import app.text.ResourceText
import app.text.TextResource
import intents.activityPendingIntent
import com.calvavo.R

@Keep
sealed class JmNotification {
    /**
     * The service passes this id to the system when it posts, so one notification per kind is
     * visible at a time.
     */
    abstract val id: Int
    /**
     * This is compared by exact, case-sensitive equality with the "type" data value.
     */
    abstract val typeId: String
    abstract val channel: ChannelType
    /**
     * For the typed kinds the service passes the raw message data here. Generic reads only its
     * "deepLinkString" key.
     */
    abstract fun getMainActionIntent(context: Context, extras: Map<String, String>): PendingIntent

    @Keep
    object FoundPeer : JmNotification() {
        override val id = R.id.notification_found_peer
        override val typeId = "peer_found"
        override val channel = ChannelType.GeneralUpdatesChannel
        val title: TextResource = ResourceText(R.string.notification_found_peer_title)
        val body: TextResource = ResourceText(R.string.notification_found_peer_body)
        /**
         * This ignores extras and always opens the home link, using request code 12001, the same
         * code Generic uses.
         */
        override fun getMainActionIntent(context: Context, extras: Map<String, String>) : PendingIntent {
            return activityPendingIntent(
                context = context,
                requestCode = 12001,
                intent = Intent(Intent.ACTION_VIEW, "jm://home?show=1".toUri())
            )
        }
    }

    @Keep
    object PeerRequest : JmNotification() {
        override val id = R.id.notification_request_peer
        override val typeId = "peer_request"
        override val channel = ChannelType.GeneralUpdatesChannel
        val title: TextResource = ResourceText(R.string.notification_peer_request_title)
        val body: TextResource = ResourceText(R.string.notification_peer_request_body)
        /**
         * This ignores extras and always opens the conversations list, with request code 12002.
         */
        override fun getMainActionIntent( context: Context, extras: Map<String, String>) : PendingIntent {
            return activityPendingIntent(
                context = context,
                requestCode = 12002,
                intent = Intent(Intent.ACTION_VIEW, "jm://conversationsList".toUri())
            )
        }
    }

    @Keep
    object RalteDexStarted : JmNotification() {
        override val id = R.id.notification_peer_chat_started
        override val typeId = "peer_chat_started"
        override val channel = ChannelType.GeneralUpdatesChannel
        val title: TextResource = ResourceText(R.string.notification_peer_chat_started_title)
        val body: TextResource = ResourceText(R.string.notification_peer_chat_started_body)

        override fun getMainActionIntent(context: Context, extras: Map<String, String>): PendingIntent {
            val conversationId = extras["chat_id"] ?: ""
            return activityPendingIntent(
                context = context,
                requestCode = 12003,
                intent = Intent(Intent.ACTION_VIEW, "jm://ralteDex?conversation_id=$conversationId".toUri())
            )
        }
    }

    @Keep
    object Generic : JmNotification() {
        override val id = R.id.notification_generic
        override val typeId = "generic"
        override val channel = ChannelType.GeneralUpdatesChannel

        override fun getMainActionIntent(context: Context, extras: Map<String, String>): PendingIntent {
            val deepLink = extras["deepLinkString"]
            // A null or empty deepLinkString opens the home link. Any other value is used as the
            // URI.
            val uri = (deepLink?.takeIf { it.isNotEmpty() }?: "jm://home?show=1").toUri()
            return activityPendingIntent(
                context = context,
                requestCode = 12001,
                intent = Intent(Intent.ACTION_VIEW, uri)
            )
        }

        /**
         * This takes an already parsed Uri, and null falls back to the home link. The service's
         * generic branch calls it instead of getMainActionIntent.
         */
        fun getMainActionIntentForUri(context: Context, deepLinkUri : Uri?): PendingIntent {
            return activityPendingIntent(
                context = context,
                requestCode = 12001,
                intent = deepLinkUri?.let { Intent(Intent.ACTION_VIEW, it) } ?:
                Intent(Intent.ACTION_VIEW, "jm://home?show=1".toUri())
            )
        }
    }

    companion object {
        // All known notification types, matched by typeId
        internal val types = listOf(Generic, FoundPeer, PeerRequest, RalteDexStarted)
    }
}
