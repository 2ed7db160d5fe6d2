/*
 * Converts VerifyOtpAndCreateUserMutation.Preferences between JSON and its object form, holding
 * two flags, a limit, a timezone string and a list of timeslot objects. fromJson gathers each
 * field by its index in RESPONSE_NAMES and builds the object once the loop ends; toJson writes the
 * same five names in list order. Every field is nullable, so no field is required, and an empty
 * object yields Preferences with all values null. Timeslot elements are delegated to
 * VerifyOtpTimeslotAdapter.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NotificationPreferencesAdapter : Adapter<VerifyOtpAndCreateUserMutation.Preferences> {
    /**
     * The when branches in fromJson rely on these positions, 0 for flexibleOnWeekend through 4 for
     * notificationTimeslots, so the list and the branches must change together.
     */
    val RESPONSE_NAMES = listOf(
        "flexibleOnWeekend",
        "flexibleForHighMatch",
        "notificationsLimit",
        "timezone",
        "notificationTimeslots",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUserMutation.Preferences {
        var _flexibleOnWeekend: Boolean? = null
        var _flexibleForHighMatch: Boolean? = null
        var _notificationsLimit: Int? = null
        var _timezone: String? = null
        var _notificationTimeslots: List<VerifyOtpAndCreateUserMutation.NotificationTimeslot?>? = null
        // Fields can come in any order. For example, an object with only timezone and
        // notificationsLimit hits branches 3 and 2, and the remaining three variables stay null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _flexibleOnWeekend = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _flexibleForHighMatch = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _notificationsLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The declared type is List<NotificationTimeslot?>?, so both a null list and null
                // entries inside it are kept.
                4 -> _notificationTimeslots = VerifyOtpTimeslotAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return VerifyOtpAndCreateUserMutation.Preferences(
            _flexibleOnWeekend,
            _flexibleForHighMatch,
            _notificationsLimit,
            _timezone,
            _notificationTimeslots,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUserMutation.Preferences) {
        writer.name("flexibleOnWeekend")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flexibleOnWeekend)
        writer.name("flexibleForHighMatch")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flexibleForHighMatch)
        writer.name("notificationsLimit")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.notificationsLimit)
        writer.name("timezone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
        writer.name("notificationTimeslots")
        // Mirrors the reading chain, so a null list is written as null and each null entry is
        // written as null inside the array.
        VerifyOtpTimeslotAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.notificationTimeslots)
    }
}
