package app.graphql.adapter

import app.graphql.NotificationTimeslotsQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TimeSlotAdapter : a_2<NotificationTimeslotsQuery.NotificationTimeslot> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): NotificationTimeslotsQuery.NotificationTimeslot {
        var name: String? = null
        var iconUrl: String? = null
        var start: Any? = null
        var end: Any? = null
        var id: String? = null
        var slotType: String? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES order: 0 is name, 1 is iconUrl, 2 is start, 3 is end,
            // 4 is id and 5 is slotType.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> name = b_2.a.d(reader, customScalarAdapters)
                1 ->
                    iconUrl =
                        b_2.f
                            .d(reader, customScalarAdapters)
                2 -> start = b_2.e_4.d(reader, customScalarAdapters)
                3 -> end = b_2.e_4.d(reader, customScalarAdapters)
                4 -> id = b_2.a.d(reader, customScalarAdapters)
                5 ->
                    slotType =
                        b_2.f
                            .d(reader, customScalarAdapters)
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

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: NotificationTimeslotsQuery.NotificationTimeslot,
    ) {
        // Each field must be written with the same adapter d uses to read it, or output and input
        // will disagree.
        writer.q1("name")
        b_2.a.e(writer, customScalarAdapters, value.name)
        writer.q1("iconUrl")
        b_2.f.e(writer, customScalarAdapters, value.iconUrl)
        writer.q1("start")
        b_2.e_4.e(writer, customScalarAdapters, value.start)
        writer.q1("end")
        b_2.e_4.e(writer, customScalarAdapters, value.end)
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)
        writer.q1("slotType")
        b_2.f.e(writer, customScalarAdapters, value.slotType)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "iconUrl",
        "start",
        "end",
        "id",
        "slotType",
    )
}
