/*
 * Writes the session-update mutation input as GraphQL JSON, and adds two Android helpers: one
 * makes sure a notification channel exists before returning a builder for it, and one turns a
 * resource id into an android.resource URI. The adapter only writes, and reading throws. Optional
 * fields are written only when present. An absent one is left out of the object rather than sent
 * as null.
 */
package app.chat4

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.adapter.enums.EnumAdapter
import app.api.types.UpdateSessionMutationInput
import app.notifications.ChannelConfig
import app.adapter.ChatRequestStateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object ChatSessionInputAdapter : Adapter<UpdateSessionMutationInput> {
    /**
     * Reading is never supported; any call throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSessionMutationInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateSessionMutationInput
    ) {
        // No beginObject or endObject is written here, so the caller must open and close the
        // surrounding object; chatSessionId is non-null and is always the first field.
        writer.name("chatSessionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatSessionId)
        // A Present value holding null still writes the name, followed by a JSON null through the
        // nullable wrapper. Absent skips both the name and the value.
        if (value.advisorResponse is Optional.Present) {
            writer.name("advisorResponse")
            EnumAdapter.NULLABLE_INSTANCE.nullable().present().toJson(writer, customScalarAdapters, value.advisorResponse)
        }
        if (value.peerResponse is Optional.Present) {
            writer.name("peerResponse")
            ChatRequestStateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.peerResponse)
        }
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}

/**
 * Returns a builder bound to channel.channelId. On API 26 and above, it first creates the channel
 * only if the manager has none with that id, so an existing channel's settings are left unchanged.
 */
public fun ensureNotificationChannel(context: Context, channel: ChannelConfig): NotificationCompat.Builder {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(channel.channelId) == null) {
        notificationManager.createNotificationChannel(channel.createChannel(context));
    }
    return NotificationCompat.Builder(context, channel.channelId);
}

fun buildResourceUri(resources: Resources, id: Int): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(id))
        .appendPath(resources.getResourceTypeName(id))
        .appendPath(resources.getResourceEntryName(id))
        .build();
}
