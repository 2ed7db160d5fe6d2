/*
 * Converts a NotificationTimeslot to and from Apollo JSON. fromJson matches each incoming key
 * against RESPONSE_NAMES, stores the value in a nullable local, and builds the timeslot once the
 * loop ends. toJson writes the same six fields with the same adapters. RESPONSE_NAMES is the only
 * shared state, tying key names to the branch indexes.
 */
package app.graphql.adapter

import app.graphql.NotificationTimeslotsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TimeSlotAdapter : Adapter<NotificationTimeslotsQuery.NotificationTimeslot> {
    /**
     * Fields may arrive in any order. If a key repeats, its later value overwrites the earlier
     * one. The loop ends at the first name that selectName does not map to 0..5.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotificationTimeslotsQuery.NotificationTimeslot {
        var name: String? = null
        var iconUrl: String? = null
        // start and end go through AnyAdapter, so they hold whatever untyped JSON value was read,
        // such as a string, number, map or list.
        var start: Any? = null
        var end: Any? = null
        var id: String? = null
        var slotType: String? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES order: 0 is name, 1 is iconUrl, 2 is start, 3 is end,
            // 4 is id and 5 is slotType.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    iconUrl =
                        NullableStringAdapter
                            .fromJson(reader, customScalarAdapters)
                2 -> start = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> end = AnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                5 ->
                    slotType =
                        NullableStringAdapter
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name, start, end and id are required and throw NullPointerException if unread. iconUrl
        // and slotType may be null.
        return NotificationTimeslotsQuery.NotificationTimeslot(
            name = name!!,
            iconUrl = iconUrl,
            start = start!!,
            end = end!!,
            id = id!!,
            slotType = slotType,
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order. Null iconUrl and slotType values are still
     * written, as JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationTimeslotsQuery.NotificationTimeslot,
    ) {
        // Each field must be written with the same adapter d uses to read it, or output and input
        // will disagree.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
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

    /**
     * The list position of each name is its index in fromJson. Reordering or inserting entries
     * without updating the when branches assigns values to the wrong fields. Renaming an entry
     * must also be mirrored in the literal keys that toJson writes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "iconUrl",
        "start",
        "end",
        "id",
        "slotType",
    )
}
