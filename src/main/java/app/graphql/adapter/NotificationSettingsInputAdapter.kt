/*
 * Serializes the SetUserNotificationsTimeSlotMutation variables as JSON input. The type is only
 * written, so fromJson always throws and toJson forwards to writeInputValue. Only names and values
 * are written, so the caller must already have opened the enclosing object.
 */
package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object NotificationSettingsInputAdapter : Adapter<SetUserNotificationsTimeSlotMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserNotificationsTimeSlotMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetUserNotificationsTimeSlotMutation
    ) {
        writeInputValue(writer, customScalarAdapters, value)
    }

    /**
     * An Optional field is written only when Present: Absent omits the key, and Present(null)
     * writes it as JSON null. notificationsLimit is a plain Int and is always written. With
     * flexibleOnWeekend Absent, notificationTimeslots Present(null), a limit of 3 and
     * flexibleForHighMatch Present(true), the output is notificationTimeslots null,
     * notificationsLimit 3, flexibleForHighMatch true.
     */
    fun writeInputValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetUserNotificationsTimeSlotMutation) {
        if (value.flexibleOnWeekend is Optional.Present) {
            writer.name("flexibleOnWeekend")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.flexibleOnWeekend)
        }
        if (value.notificationTimeslots is Optional.Present) {
            writer.name("notificationTimeslots")
            // Read from the inside out: strings in the list may be null, the list itself may be
            // null, and present() unwraps the Optional.
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.notificationTimeslots)
        }
        writer.name("notificationsLimit")
        IntAdapter.toJson(writer, customScalarAdapters, value.notificationsLimit)
        if (value.flexibleForHighMatch is Optional.Present) {
            writer.name("flexibleForHighMatch")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.flexibleForHighMatch)
        }
    }
}
