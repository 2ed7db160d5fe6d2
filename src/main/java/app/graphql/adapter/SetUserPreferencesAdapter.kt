/*
 * Reads and writes the top-level SetUserNotificationsTimeSlotMutation.Data, whose one field is the
 * nullable setUserPreferences result. The nested object is handed to UserAdapter wrapped in obj()
 * and nullable(), so braces and JSON null are handled there. This adapter only matches the single
 * key.
 */
package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SetUserPreferencesAdapter : Adapter<SetUserNotificationsTimeSlotMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
  ): SetUserNotificationsTimeSlotMutation.Data {
    // Left null when the key is absent or null, which Data accepts, so an empty data object still
    // parses.
    var setUserPreferences: SetUserNotificationsTimeSlotMutation.SetUserPreferences? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> setUserPreferences = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SetUserNotificationsTimeSlotMutation.Data(
      setUserPreferences = setUserPreferences
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserNotificationsTimeSlotMutation.Data
  ) {
    writer.name("setUserPreferences")
    UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.setUserPreferences)
  }

  val FIELD_NAMES: List<String> = listOf("setUserPreferences")
}
