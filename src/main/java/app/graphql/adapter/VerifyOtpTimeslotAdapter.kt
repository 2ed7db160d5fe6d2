/*
 * Converts one notification time slot of the verify-OTP-and-create-user response between JSON and
 * NotificationTimeslot. fromJson reads the six keys in any order into nullable locals and only
 * then builds the slot, asserting name, start, end and id. iconUrl and slotType come through
 * NullableStringAdapter and may be null. toJson writes all six keys, nulls included, in list
 * order.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * One of the user's notification time slots: name, start, end and id are required, iconUrl and
 * slotType may be null; start and end are kept as the server sends them.
 */
object VerifyOtpTimeslotAdapter : Adapter<VerifyOtpAndCreateUserMutation.NotificationTimeslot> {
    /**
     * A name's index in this list selects the when branch below, so both must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "iconUrl", "start", "end", "id", "slotType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUserMutation.NotificationTimeslot {
        var name: String? = null
        var iconUrl: String? = null
        var start: Any? = null
        var end: Any? = null
        var id: String? = null
        var slotType: String? = null
        while (true) {
            // Any result outside 0 to 5 ends the loop; a repeated key keeps the last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // start and end go through AnyAdapter and are stored as read, with no parsing into
                // times.
                2 -> start = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> end = AnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> slotType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: a slot without end fails at end!! with NullPointerException, while one without
        // iconUrl builds with iconUrl null.
        return VerifyOtpAndCreateUserMutation.NotificationTimeslot(
            name = name!!,
            iconUrl = iconUrl,
            start = start!!,
            end = end!!,
            id = id!!,
            slotType = slotType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUserMutation.NotificationTimeslot) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // A null iconUrl is written as an explicit JSON null, not omitted.
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("start")
        AnyAdapter.toJson(writer, customScalarAdapters, value.start)
        writer.name("end")
        AnyAdapter.toJson(writer, customScalarAdapters, value.end)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("slotType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotType)
    }
}
