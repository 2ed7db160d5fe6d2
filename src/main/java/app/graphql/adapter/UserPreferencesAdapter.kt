/*
 * Converts the chat object of AcceptOrRejectChatRequestMutation to and from ChatWithSessions. It
 * pairs __typename and sessions with the ChatDetails fragment taken from the same JSON object.
 * MatchAdapter calls it through obj(true), which provides the buffered reader that the rewind
 * before ChatDetailsAdapter depends on. On output, the fragment's fields are added to the same
 * object after sessions.
 */
package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation.Preferences
import app.graphql.SetUserNotificationsTimeSlotMutation.User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserPreferencesAdapter : Adapter<User2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
      var userId: kotlin.Any? = null
      var preferences: Preferences? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> preferences = NotificationSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // userId!! throws a NullPointerException when the key was absent. A missing preferences key
      // simply leaves that property null.
      return User2(
        userId = userId!!,
        preferences = preferences
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
      writer.name("userId")
      AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("preferences")
      NotificationSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.preferences)
    }

    val RESPONSE_NAMES = listOf("userId", "preferences")
  }
