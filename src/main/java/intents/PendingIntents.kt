package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** Opens the intent's activity when the notification is tapped. */
fun activityPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
    PendingIntent.getActivity(
        context,
        requestCode,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
