/*
 * Converts one notification timeslot from the update-user mutation: required name, id, start and
 * end, plus optional iconUrl and slotType. start and end go through AnyAdapter, so their JSON
 * value is kept as read rather than parsed into a time type. Each string field uses StringAdapter
 * or NullableStringAdapter depending on whether it may be null. toJson writes all six fields in
 * SLOT_KEYS order, including the optional ones when they are null.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SlotAdapter : Adapter<UpdateUserMutation.NotificationTimeslot> {
    /**
     * selectName returns positions in this list, and branches 0 to 5 below follow the same order.
     * Reordering one without the other would mix the fields up.
     */
    val SLOT_KEYS = listOf("name", "iconUrl", "start", "end", "id", "slotType")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateUserMutation.NotificationTimeslot {
        // All six locals start null so fromJson can tell which keys appeared. The required ones
        // are checked only when the result is built.
        var
                name: String? = null
        var iconUrl: String? = null
        var start: Any? = null
        var end: Any? = null
        var id: String? = null
        var slotType: String? = null

        while (true) {
            when (reader.selectName(SLOT_KEYS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter lets iconUrl be JSON null, unlike name above, which
                // StringAdapter reads as non-null.
                1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> start = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> end = AnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> slotType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If name, start, end or id is missing, its !! throws. iconUrl and slotType are passed as
        // read and are null if absent.
        return UpdateUserMutation.NotificationTimeslot(
            name = name!!,
            iconUrl = iconUrl,
            start = start!!,
            end = end!!,
            id = id!!,
            slotType = slotType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserMutation.NotificationTimeslot
    ) {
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
}
