package app.notificationbuilder

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notifications.ChannelConfig

/**
 * A notification builder on the given channel. The channel is registered first (on API 26+), so a
 * notification can be posted before anything else created it.
 */
fun createNotificationBuilder(context: Context, channel: ChannelConfig): NotificationCompat.Builder {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel.createChannel(context))
    }
    return NotificationCompat.Builder(context, channel.channelId)
}
