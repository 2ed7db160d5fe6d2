package app.notification

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import chat.conversation.ConversationsManager
import com.calvavo.R
import app.chat3.ChatNotificationData
import app.chat3.ChatRepository
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NotificationManager2 @Inject constructor(
    @ApplicationContext val context: Context,
    val domainLayer: ChatRepository,
    val policy: ConversationsManager,
) {

    val soundUri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.packageName)
        .path(R.raw.jm_notif_sound.toString())
        .build()

    /** The reader of chat-message pushes (the chat layer parses them). */
    val chatNotificationParser get() = this

    /** The push as a chat message notification, or null when it is about something else. */
    fun findChatNotification(message: RemoteMessage): ChatNotificationData? = domainLayer.parseNotification(message)

    /** Posts a chat message notification once the message is marked read and may be shown. */
    suspend fun notify(notification: ChatNotificationData) = NotificationDispatchCoroutine(this, notification)()
}
