/*
 * Converts the user preferences in UpdateUserMutation's response: two booleans, a notification
 * limit, a timezone string and a list of notification timeslots that SlotAdapter decodes. fromJson
 * has no !! checks, so an absent key just leaves that field null. toJson writes all five keys in
 * the fixed order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation
import app.graphql.UpdateUserMutation.Preferences
import app.graphql.UpdateUserMutation.NotificationTimeslot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PreferencesAdapter : Adapter<UpdateUserMutation.Preferences> {
    /**
     * The order fixes the selectName index: 0 is flexibleOnWeekend, 1 is flexibleForHighMatch, 2
     * is notificationsLimit, 3 is timezone and 4 is notificationTimeslots.
     */
    val RESPONSE_NAMES = listOf("flexibleOnWeekend",
                    "flexibleForHighMatch",
                    "notificationsLimit",
                    "timezone",
                    "notificationTimeslots")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Preferences {
        var flexibleOnWeekend: Boolean? = null
        var flexibleForHighMatch: Boolean? = null
        var notificationsLimit: Int? = null
        var timezone: String? = null
        // There are two levels of null here: the whole list may be null, and so may each element.
        var notificationTimeslots: List<NotificationTimeslot?>? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> flexibleOnWeekend = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> flexibleForHighMatch = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> notificationsLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out: obj() wraps SlotAdapter for each element,
                // nullable() allows null entries, list() reads the array and the outer nullable()
                // lets the field itself be null. For example, null gives a null list and [null]
                // gives a one-element list holding null.
                4 -> notificationTimeslots = SlotAdapter.obj().nullable().list().nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // For example, {"timezone":"UTC","notificationsLimit":3} gives timezone "UTC" and a limit
        // of 3, with both flags and the timeslots left null.
        return Preferences(
        flexibleOnWeekend = flexibleOnWeekend,
        flexibleForHighMatch = flexibleForHighMatch,
        notificationsLimit = notificationsLimit,
        timezone = timezone,
        notificationTimeslots = notificationTimeslots
        )
    }
    
    /**
     * Null fields are written as JSON null, so the output always contains all five keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Preferences) {
        writer.name("flexibleOnWeekend")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flexibleOnWeekend)
        writer.name("flexibleForHighMatch")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flexibleForHighMatch)
        writer.name("notificationsLimit")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.notificationsLimit)
        writer.name("timezone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
        writer.name("notificationTimeslots")
        SlotAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.notificationTimeslots)
    }
}
