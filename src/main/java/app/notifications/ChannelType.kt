/*
 * Defines four fixed notification channels. Each is an object that passes its id, name resource
 * and importance to ChannelConfig, so any of them can build its NotificationChannel through
 * createChannel.
 */
package app.notifications

import android.app.NotificationManager
import com.calvavo.R

/**
 * Notification channel types with their configurations.
 */
sealed class ChannelType(
    channelId: String,
    nameResId: Int,
    importance: Int
) : ChannelConfig(channelId, nameResId, importance) {

    /**
     * Uses IMPORTANCE_MIN; the others use LOW for background work, DEFAULT for general updates and
     * HIGH for chat messages.
     */
    object FindPeerChannel : ChannelType(
        channelId = "find-a-peer",
        nameResId = R.string.channel_name_find_peer,
        importance = NotificationManager.IMPORTANCE_MIN
    )

    object GeneralUpdatesChannel : ChannelType(
        channelId = "general-updates",
        nameResId = R.string.channel_name_general_updates,
        importance = NotificationManager.IMPORTANCE_DEFAULT
    )

    object BackgroundWorkChannel : ChannelType(
        channelId = "background-work",
        nameResId = R.string.channel_name_background_work,
        importance = NotificationManager.IMPORTANCE_LOW
    )

    /**
     * For chat messages
     */
    object ChatMessagesChannel : ChannelType(
        channelId = "chat-messages",
        nameResId = R.string.channel_name_chat_messages,
        importance = NotificationManager.IMPORTANCE_HIGH
    )
}
