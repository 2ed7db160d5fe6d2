package app.notifications

import android.app.NotificationChannel
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

/**
 * Notification channel configuration.
 *
 * Holds the channel id, the string resource of the channel name and the
 * channel importance.
 */
open class ChannelConfig(
    val channelId: String,
    val nameResId: Int,
    val importance: Int
) {
    /**
     * Creates an Android NotificationChannel from this configuration.
     * Applies the custom notification sound on API 26+.
     */
    fun createChannel(context: Context): NotificationChannel {
        return android.app.NotificationChannel(
            channelId,
            context.getString(nameResId),
            importance
        ).apply {
            // Apply the custom notification sound on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The sound and audio attributes are fixed once the system registers a channel
                // with this id. Changing them here has no effect on devices that already created
                // the channel.
                val soundUri = Uri.parse("android.resource://com.calvavo.base/raw/jm_notif_sound")
                // Sonification content with notification usage plays the sound on the notification
                // volume stream.
                val audioAttributes = android.media.AudioAttributes.Builder()
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                setSound(soundUri, audioAttributes)
            }
        }
    }
}
