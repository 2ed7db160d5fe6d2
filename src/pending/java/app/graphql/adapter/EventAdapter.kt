package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Maps one NPS event; every field is required, so one absent or null field fails the whole node.
 */
object EventAdapter : Adapter<GetAllNpsEventsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("eventId", "scoreStart", "scoreEnd", "questionText", "createdAt",
        "modifiedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetAllNpsEventsQuery.Node {
        var eventId: String? = null
        var scoreStart: Int? = null
        var scoreEnd: Int? = null
        var questionText: String? = null
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> eventId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Scores are plain ints; nothing here checks that scoreStart is at most scoreEnd.
                1 -> scoreStart = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> scoreEnd = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> questionText = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Both timestamps are kept as untyped values and are not parsed.
                4 -> createdAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> modifiedAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A failing !! here throws NullPointerException without naming which field was missing.
        return GetAllNpsEventsQuery.Node(
            eventId = eventId!!,
            scoreStart = scoreStart!!,
            scoreEnd = scoreEnd!!,
            questionText = questionText!!,
            createdAt = createdAt!!,
            modifiedAt = modifiedAt!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAllNpsEventsQuery.Node
    ) {
        writer.name("eventId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        writer.name("scoreStart")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.scoreStart)
        writer.name("scoreEnd")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.scoreEnd)
        writer.name("questionText")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.questionText)
        writer.name("createdAt")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("modifiedAt")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
    }
}
