/*
 * Converts the setUserPreferences payload of SetUserNotificationsTimeSlotMutation. Its single
 * optional user object is handled by UserPreferencesAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter : Adapter<SetUserNotificationsTimeSlotMutation.SetUserPreferences> {
    val RESPONSE_NAMES = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserNotificationsTimeSlotMutation.SetUserPreferences {
      var user: SetUserNotificationsTimeSlotMutation.User2? = null

      // Returns as soon as selectName reports no further listed field. user stays null if the
      // field was missing or JSON null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = UserPreferencesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
            return SetUserNotificationsTimeSlotMutation.SetUserPreferences(
              user = user
            )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetUserNotificationsTimeSlotMutation.SetUserPreferences) {
      writer.name("user")
      // A null user is written as JSON null under the "user" name, so the key is always present in
      // the output.
      UserPreferencesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
