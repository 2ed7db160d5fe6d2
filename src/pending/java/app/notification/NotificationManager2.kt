package app.notification

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import chat.conversation.ConversationsManager
import com.calvavo.R

class NotificationManager2(
    val context: Context,
    val domainLayer: DomainLayer,
    val policy: ConversationsManager,
) {

    val soundUri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.packageName)
        .path(R.raw.jm_notif_sound.toString())
        .build()
}
